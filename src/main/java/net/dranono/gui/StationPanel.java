/*
 * Builds the waveform playback tab. The top row holds the record combo box and the play, stop,
 * DMDATA, next-earthquake and close-socket buttons. The lower row holds name, date and
 * second-count fields with download, playback and force-download buttons, plus two debug check
 * boxes. Each control gets its own listener, and one Stop button is shared with the play, playback
 * and force-download listeners so they can enable it. At the end the constructor loads records
 * from QuakeService and fills the combo box through refreshStationList, which can be called again
 * later to rebuild the list.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.dranono.app.AppSettings;
import net.dranono.service.QuakeService;

/**
 * 地震波形再生タブ<br>
 */
public final class StationPanel extends JPanel {

	
	/**
	 * メニューフォント
	 */
	private Font font;

	/**
	 * 再生する記録を選択するコンボボックス
	 */
	JComboBox stationBox;

	int sampleIndex = 1;


	/**
	 * 地震波形再生タブ<br>
	 * インスタンス化すると全部セットできる
	 */
	public StationPanel() {
		// フォント設定
		switch (AppSettings.getInstance().getFontMode()) {
     		// Mode 0 uses the M+ 2p font; every other mode uses the font name from the settings,
     		// all at size 11.
     		case 0:
     			// MPLUSをデフォルトで読む
     			font = new Font("M+ 2p", Font.PLAIN, 11);
     			break;
     		case 1:
     		default:
     			// 設定のフォントを使う
     			font = new Font(AppSettings.getInstance().getFontName(),Font.PLAIN, 11);
     		break;
		}
		// これがタブの背景になる
		final JPanel mPanel = new JPanel();
		final JPanel panel = new JPanel();
		// The button row sits at the top and the field row fills the center.
		setLayout(new BorderLayout());
		add(mPanel,BorderLayout.NORTH);   //背景をセット
		add(panel,BorderLayout.CENTER);
		
		// コンボボックス
		stationBox = new JComboBox();
		stationBox.addItemListener(new StationItemListener(this));
		stationBox.setFont(font);
		mPanel.add(stationBox);
		// 停止ボタン
		final JButton stopBtn = new JButton("Stop");
		// Stop is created before Play Local because both listeners need the same button. It is
		// added after Play Local, so it appears to its right.
		stopBtn.addActionListener(new StopListener(this, stopBtn));
		// Stop starts enabled only if something is already playing.
		stopBtn.setEnabled(QuakeService.isPlaying());
		// ローカル再生ボタン
		final JButton playLocalButton = new JButton("Play Local");
		playLocalButton.addActionListener(new PlayLocalListener(this, stopBtn));
		mPanel.add(playLocalButton);
		mPanel.add(stopBtn);
		// DMDATAを読み込むボタン
		final JButton dmdataBtn = new JButton("DMDATA");
		dmdataBtn.addActionListener(new DmdataListener(this));
		mPanel.add(dmdataBtn);
		// 地震情報読み込みボタン
		final JButton nextBtn = new JButton("Next 地震情報");
		nextBtn.addActionListener(new NextEarthquakeListener(this));
		mPanel.add(nextBtn);
		// ソケット切断ボタン
		final JButton socketButton = new JButton("Close Socket");
		socketButton.addActionListener(new FlashbackListener(this));
		mPanel.add(socketButton);
		// ---
		panel.add(new JLabel("_"));
		JLabel jl = new JLabel("Name : ");
		panel.add(jl);
		// TextArea
		final JTextArea nameArea = new JTextArea();
		panel.add(nameArea);
		nameArea.setColumns(20);
		// TextArea
		final JTextArea numberArea = new JTextArea();
		numberArea.setColumns(14);
		// The label names the same yyyyMMddHHmmss format that DownloadTask parses, and 14 columns
		// fit its 14 digits.
		jl = new JLabel("Date (yyyyMMddHHmmss) : ");
		panel.add(jl);
		panel.add(numberArea);
		// TextArea
		final JTextArea secArea = new JTextArea();
		// Columns set only the width; the text area does not limit how much can be typed.
		secArea.setColumns(2);
		jl = new JLabel("Number of seconds : ");
		panel.add(jl);
		panel.add(secArea);
		// ダウンロードボタン
		final JButton downloadButton = new JButton("Download");
		// The date, second and name areas are handed over as components, so their text is read at
		// click time.
		downloadButton.addActionListener(new DownloadListener(this, numberArea, secArea, nameArea));
		panel.add(downloadButton);
		// 集録動画再生ボタン
		final JButton playbackButton = new JButton("Playback");
		playbackButton.addActionListener(new LoadTextListener(this, numberArea, stopBtn));
		panel.add(playbackButton);
		// 日時指定新規取得ボタン
		final JButton forceDownloadButton = new JButton("Force Download");
		forceDownloadButton.addActionListener(new SaveTextListener(this, numberArea, stopBtn));
		panel.add(forceDownloadButton);
		// 計測点情報表示チェックボックス
		final JCheckBox stationChk = new JCheckBox();
		stationChk.setText("Show station debug");
		// 設定に基づいたチェック状態を表示する
		stationChk.setSelected(AppSettings.getInstance().isStationDebug());
		stationChk.addActionListener(new StationDebugListener(this, stationChk));
		panel.add(stationChk);
		// 種表示チェックボックス
		final JCheckBox seedChk = new JCheckBox();
		seedChk.setText("Show seed debug");
		// 設定に基づいたチェック状態を表示する
		seedChk.setSelected(AppSettings.getInstance().isSeedDebug());
		seedChk.addActionListener(new SeedDebugListener(this, seedChk));
		panel.add(seedChk);
		// 地震波形データの読み込み
		QuakeService.loadRecords();
		// コンボボックスの内容を設定
		refreshStationList();
	}
	
	
	/**
	 * 記録の名前一覧でコンボボックスを上書きし、最後の項目を選択する
	 */
	public final void refreshStationList() {
		// 配列を用意してコピー
		final String[] name = new String[QuakeService.getRecordCount()];
		// Copies every record name, in QuakeService order, into an array for the model.
		for (int i = 0; i < QuakeService.getRecordCount(); i++) {
			name[i] = QuakeService.getRecordName(i);
		}
		// 変更を反映して最後の項目を選択
		stationBox.setModel(new DefaultComboBoxModel<String>(name));
		// Selects the newest record; with zero records the index is -1, which clears the
		// selection.
		stationBox.setSelectedIndex(QuakeService.getRecordCount() - 1);
	}
}
