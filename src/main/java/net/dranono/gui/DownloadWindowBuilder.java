/*
 * Builds the download window on the Swing event thread and stores its frame and progress bar in
 * the DownloadManager singleton, where DownloadTask and cancelDownload reach them. The window
 * holds a progress bar and a Cancel button. Both that button and closing the window lead to
 * DownloadManager.cancelDownload.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * ダウンロードウィンドウの生成クラス<br>
 */
final class DownloadWindowBuilder implements Runnable {

	
	/**
	 * コンストラクタ
	 */
	DownloadWindowBuilder() {
		
	}
	
	
	/**
	 * ダウンロードウィンドウを準備する
	 */
	@Override
	public final void run() {
		// ウィンドウの大枠を準備
		DownloadManager.instance.frame = new JFrame("Download");
		DownloadManager.instance.frame.setSize(300, 100);
		DownloadManager.instance.frame.setResizable(false);
		// アイコンを付ける
		ImageIcon smallIcon = new ImageIcon(DownloadManager.loader.getResource("icon.png"));
		// A width above 0 means the icon image was loaded.
		if (smallIcon.getIconWidth() > 0) {
			// ロードできた時
			DownloadManager.instance.frame.setIconImage(smallIcon.getImage());
		} else {
			System.err.println("Icon not found");
		}
		// 画面サイズを取得してウィンドウを中央に配置
		final Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		final Point center = new Point(size.width/2, size.height/2);
		// Centers the frame; on a 1920x1080 screen the 300x100 frame is placed at (810, 490).
		final Point loc = new Point(center.x - DownloadManager.instance.frame.getWidth()/2, 
				center.y - DownloadManager.instance.frame.getHeight()/2);
		DownloadManager.instance.frame.setLocation(loc);
		// ウィンドウ大枠の背景を作る
		final JPanel mPanel = new JPanel(new BorderLayout());
		DownloadManager.instance.frame.setContentPane(mPanel);
		// プログレスバーを作成して背景に追加
		DownloadManager.instance.progressBar = new JProgressBar(0, 100);
		DownloadManager.instance.progressBar.setStringPainted(true);
		mPanel.add(DownloadManager.instance.progressBar, BorderLayout.CENTER);
		// キャンセルボタンを背景に追加
		final JButton cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(new DownloadCancelListener(this));
		mPanel.add(cancelButton, BorderLayout.SOUTH);
		// キャンセルボタン以外で閉じられた時にも動くリスナーを追加
		DownloadManager.instance.frame.addWindowListener(new DownloadWindowCloseListener(this));
	}
}
