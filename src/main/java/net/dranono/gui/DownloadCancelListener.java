package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ダウンロードウィンドウのキャンセルボタンへのActionListener<br>
 */
final class DownloadCancelListener implements ActionListener {

	
	/**
	 * コンストラクタ
	 * @param builder 親のインスタンス
	 */
	DownloadCancelListener(DownloadWindowBuilder builder) {
		
	}
	
	
	/**
	 * アクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// This has the same effect as closing the window: it sets the cancel flag and hides the
		// frame.
		DownloadManager.cancelDownload();
	}
}
