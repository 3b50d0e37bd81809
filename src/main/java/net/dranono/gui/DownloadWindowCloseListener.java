package net.dranono.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * ダウンロードウィンドウを閉じる時に呼び出されるリスナ<br>
 * ×ボタンで閉じた場合もキャンセルと同じ扱いにする<br>
 */
final class DownloadWindowCloseListener extends WindowAdapter {
	
	
	/**
	 * コンストラクタ
	 * @param builder 親のインスタンス
	 */
	DownloadWindowCloseListener(DownloadWindowBuilder builder) {
		
	}
	
	
	/**
	 * 終了時に実行する処理
	 * @param e ウィンドウイベント
	 */
	@Override
	public final void windowClosing(WindowEvent e) {
		// ダウンロード状態をリセットさせるメソッドを実行
		DownloadManager.cancelDownload();
	}
	
}
