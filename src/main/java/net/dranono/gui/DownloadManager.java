package net.dranono.gui;

import java.awt.EventQueue;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

/**
 * 集録済み地震波形を検索する先を、
 * スレッドの外でも簡便に指定できるようにするためのクラス<br>
 * また、ダウンロードボタンからの入力情報を受け取る
 */
public class DownloadManager {
	
	
	/**
	 * 集録動画ダウンロード機能の進捗度
	 */
	float progress = 100.0f;
	
	/**
	 * 集録動画ダウンロード機能のキャンセル機能
	 */
	boolean cancelled = false;
	
	/**
	 * ダウンロード機能の検索先
	 */
	Date downloadDate;
	
	/**
	 * 集録動画ダウンロード機能のプログレスバー
	 */
	JProgressBar progressBar;
	
	
	/**
	 * インスタンス
	 */
	static DownloadManager instance = new DownloadManager();
	
	/**
	 * フレーム
	 */
	JFrame frame;
	
	/**
	 * 実行中のダウンロードのスレッド
	 */
	Thread task;
	
	/**
	 * クラスローダ
	 */
	static final ClassLoader loader = DownloadManager.class.getClassLoader();
	
	
	/**
	 * コンストラクタ
	 */
	private DownloadManager() {
		
	}
	
	
	/**
	 * フレームを開く
	 */
	public static void openWindow () {
		// The window is built later on the event dispatch thread, so frame and progressBar may
		// still be null when this returns.
		EventQueue.invokeLater(new DownloadWindowBuilder());
	}
	
	
	/**
	 * ダウンロードを開始する
	 * @param dateText 日付
	 * @param count 秒数
	 * @param suffix テキストに記入するデータ
	 */
	public static void startDownload(String dateText, String count, String suffix) {
		// スレッド生成
		Thread t = null;
		// Progress of exactly 100 means idle. A request made while a download runs, also before
		// its first second has set the progress, starts no thread.
		if (instance.progress == 100.0f && (instance.task == null || !instance.task.isAlive())) {
			t = new Thread(new DownloadTask(count, dateText, suffix));
			instance.task = t;
			// 開始
			t.start();
		}
	}
	
	
	/**
	 * ダウンロードの進行度を調べる
	 * @return ダウンロードが終了していたらtrue、まだならfalse
	 */
	public static boolean isDownloadDone() {
		if (instance.progress == 100.0f)
			return true;
		else
			return false;
	}
	
	
	/**
	 * ダウンロードをキャンセルする
	 */
	public static void cancelDownload() {
		// The running loop checks this flag before each second, and the task clears it when the
		// loop ends.
		instance.cancelled = true;
		// プログレスバーをリセットしてフレームを再描画、消す
		if (instance.progressBar != null) {
			// progressBar is assigned after frame in the builder, so a set bar means frame is set
			// too.
			instance.progressBar.setValue(0);
			instance.frame.repaint();
		}
		if (instance.frame != null)
			if (instance.frame.isVisible()) instance.frame.setVisible(false);
	}
}
