/*
 * Starts a new SampleLoaderThread, passing it this listener, on each click of the next-earthquake
 * button. The owning panel is kept in a package-visible field.
 */
package net.dranono.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 次の地震情報ボタンに接続するActionListener<br>
 */
final class NextEarthquakeListener implements ActionListener {
	
	
	/**
	 * ボタンの持ち主
	 */
	StationPanel panel;
	
	
	/**
	 * コンストラクタ
	 * @param stationPanel ボタンを持つ親のインスタンス
	 */
	NextEarthquakeListener(StationPanel stationPanel) {
		panel = stationPanel;
	}
	
	
	/**
	 * 次の地震情報ボタンのアクションリスナ
	 * @param e アクションイベント
	 */
	@Override
	public final void actionPerformed(ActionEvent e) {
		// 地震情報の読み込みスレッドを開始
		SampleLoaderThread loaderThread = new SampleLoaderThread(this);
		loaderThread.start();
	}
}
