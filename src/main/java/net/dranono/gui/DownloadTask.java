/*
 * Runs one waveform download on its own thread, sharing all of its state through the
 * DownloadManager singleton: the frame, the progress bar, the progress value and the cancel flag.
 * It parses the second count and the yyyyMMddHHmmss start time, then makes the day's folder tree
 * under data/. It then loops once per second, loading data kinds 0 to 5 and updating the progress
 * after each second. On the first second it appends a record line to data/EQDataBase.txt and
 * refreshes the flashback list. At the end it clears the cancel flag, hides the frame and sets
 * progress back to 100, which DownloadManager reads as idle.
 */
package net.dranono.gui;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.dranono.data.QuakeDataLoader;

/**
 * ダウンロード処理を実行するクラス
 */
final class DownloadTask implements Runnable {

	
	/**
	 * 秒数
	 */
	private final String countText;
	
	/**
	 * 日付
	 */
	private final String dateText;
	
	/**
	 * テキストに記入するデータ
	 */
	private final String suffix;
	
	
	/**
	 * コンストラクタ
	 * @param countStr 秒数
	 * @param dateStr 日付
	 * @param suffixData テキストに記入するデータ
	 */
	DownloadTask(String countStr, String dateStr, String suffixData) {
		countText = countStr;
		dateText = dateStr;
		suffix = suffixData;
	}
	
	
	/**
	 * スレッドメソッドの内容
	 */
	@Override
	public final void run() {
		// ウィンドウを準備
		if (DownloadManager.instance.frame == null) {
			// openWindow only queues the builder on the event thread, so the frame and bar can
			// still be null here and during the first seconds; each later use of them checks for
			// null.
			DownloadManager.openWindow();
		}
		// 秒数を整数に
		int sec = 0;
		try {
			// A count such as "12a" throws; sec then stays 0 and the run goes on, so folders are
			// still made, but the loop does no seconds.
			sec = Integer.parseInt(countText);
		} catch (NumberFormatException e) {
			// Cancelling here also sets the cancel flag, which the end of run clears again when
			// the date parses.
			DownloadManager.cancelDownload();	// キャンセル扱いをする
			e.printStackTrace();
			JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		// ダウンロード中でなければ実行を開始
		if (DownloadManager.instance.progress == 100.0f) {
			// プログレスバーをリセット
			if (DownloadManager.instance.progressBar != null) {
				// Resets the bar from the last run before the frame is shown again.
				DownloadManager.instance.progressBar.setValue(0);
			}
			// フレームを再描画させて開く
			if (DownloadManager.instance.frame != null) {
				DownloadManager.instance.frame.setVisible(true);
				DownloadManager.instance.frame.repaint();
			}
			// フォーマットを作り、パースして日付入れを行う
			final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			try {
				// The text must be exactly year, month, day, hour, minute and second digits;
				// anything else goes to the ParseException branch.
				DownloadManager.instance.downloadDate = format.parse(dateText);
			} catch (ParseException e) {
				DownloadManager.cancelDownload();	// キャンセル扱いをする
				e.printStackTrace();
				JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				// Nothing to download: clear the cancel so the next download runs.
				DownloadManager.instance.cancelled = false;
				return;
			}
			// システムのプロキシ設定を使う
			System.setProperty("java.net.useSystemProxies", "true");
			// フォーマットを取得
			final SimpleDateFormat recordFormat = new SimpleDateFormat("yy,MM,dd,HH,mm,ss,");
			// テキストに書き込む文字列
			final String recordLine = "\n" + recordFormat.format(DownloadManager.instance.downloadDate) + suffix;
			
			// dataフォルダ内に存在しないフォルダがあった場合生成
			final SimpleDateFormat folderFormat = new SimpleDateFormat("yyyyMMdd");
			// createDirectories also makes data/ itself and does nothing for folders that already
			// exist, so the same day can be downloaded again. On failure only an error dialog is
			// shown, and the loop still runs.
			try {
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate)));
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate) + "/jma_s"));
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate) + "/acmap_s"));
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate) + "/eew_json"));
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate) + "/eew"));
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate) + "/abrspmx_s"));
				Files.createDirectories(Paths.get("data/" + folderFormat.format(DownloadManager.instance.downloadDate) + "/abrspmx_s_eew"));
			} catch (IOException e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
			
			// ダウンロードを開始
			for (int i = 0; i < sec && DownloadManager.instance.cancelled == false; i++) {
				// 1秒分のデータを種類0～5について取得
				QuakeDataLoader.load(DownloadManager.instance.downloadDate, i, 0);
				// Cancel is only checked at the top of each pass, so a cancel during a second
				// still completes that second's six loads.
				QuakeDataLoader.load(DownloadManager.instance.downloadDate, i, 1);
				QuakeDataLoader.load(DownloadManager.instance.downloadDate, i, 2);
				QuakeDataLoader.load(DownloadManager.instance.downloadDate, i, 3);
				QuakeDataLoader.load(DownloadManager.instance.downloadDate, i, 4);
				QuakeDataLoader.load(DownloadManager.instance.downloadDate, i, 5);
				// プログレスバーを加算
				DownloadManager.instance.progress = ((float)(i + 1)/(float)sec) * 100.0f;
				// Progress after second i is (i+1)/sec*100; for sec=4 that gives 25, 50, 75 and
				// 100, and the bar shows the value cast to int. Until the end of run puts progress
				// back at 100, startDownload refuses to start another task.
				if (DownloadManager.instance.progressBar != null) {
					DownloadManager.instance.progressBar.setValue((int)DownloadManager.instance.progress);
				}
				// ウィンドウを再描画（もしくは開く）
				if (DownloadManager.instance.frame != null && DownloadManager.instance.cancelled == false) {
					// Skipped after a cancel, so the frame that cancelDownload hid is not opened
					// again.
					DownloadManager.instance.frame.repaint();
					if (DownloadManager.instance.frame.isVisible() == false) {
						DownloadManager.instance.frame.setVisible(true);
					}
				}
				// テキストへの書き込み
				if (i == 0) {
					try {
						// The line starts with a newline, followed by the date as two-digit
						// comma-separated fields and then the suffix, so each download adds one
						// row. APPEND alone needs the file to exist already; if it does not, the
						// IOException branch shows an error and the download continues.
						Files.write(Paths.get("data/EQDataBase.txt"), 
								recordLine.getBytes(), 
								StandardOpenOption.APPEND);
					} catch (IOException e) {
						e.printStackTrace();
						JOptionPane.showMessageDialog(new JFrame(), e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
					}
					// フラッシュバックを更新
					SettingsFrame.refreshFlashback();
				}
			}
			// キャンセルフラグを戻す
			if (DownloadManager.instance.cancelled == true) {
				// Cleared so the next download does not stop at once because of this run's cancel.
				DownloadManager.instance.cancelled = false;
			}
			// フレーム消す
			if (DownloadManager.instance.frame != null)
				if (DownloadManager.instance.frame.isVisible())
					DownloadManager.instance.frame.setVisible(false);
			// 進捗度を完了状態に戻す
			DownloadManager.instance.progress = 100.0f;
		}
	}
}
