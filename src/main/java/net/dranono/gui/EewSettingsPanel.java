/*
 * Builds a settings page for two EEW levels, a pair of low-accuracy options and buttons to start
 * and stop a data server. All components are created and laid out once, in the constructor. Each
 * control takes its starting state from the AppSettings singleton and gets its own listener
 * object, which receives this panel. Those listeners, and SettingsShownListener, reach the
 * checkboxes, labels and combo boxes through package-private fields. The page uses a BorderLayout:
 * a centered description sits at the top, and a vertical stack holds the EEW group, the
 * low-accuracy group and the server buttons.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.dranono.app.AppSettings;
import net.dranono.edition.build;

public final class EewSettingsPanel extends JPanel {

    /**
     * Settings are read only here, so a new panel shows AppSettings as they stand at construction.
     * Among the code here, only SettingsShownListener refreshes anything later, and it changes
     * just the enabled state of the two low-accuracy checkboxes.
     */
    public EewSettingsPanel() {
        initComponents();
    }

    /**
     * Allocates components first so configuration below never meets a null field. The two
     * low-accuracy checkboxes are not created here: their field initializers run before the
     * constructor body, so they already exist when used further down.
     */
    private void initComponents() {

        northPanel = new JPanel();
        descriptionLabel = new JLabel();
        contentPanel = new JPanel();
        eewGroup = new JPanel();
        eew1Row = new JPanel();
        eew1ColorBar = new JPanel();
        eew1Label = new JLabel();
        eew1SoundCheck = new JCheckBox();
        eew1OpenWindowCheck = new JCheckBox();
        eew1LocalOnlyCheck = new JCheckBox();
        eew1Spacer = new JPanel();
        eew1TestSoundButton = new JButton();
        eew2Row = new JPanel();
        eew2ColorBar = new JPanel();
        eew2Label = new JLabel();
        eew2SoundCheck = new JCheckBox();
        eew2OpenWindowCheck = new JCheckBox();
        eew2LocalOnlyCheck = new JCheckBox();
        eew2Spacer = new JPanel();
        eew2TestSoundButton = new JButton();
        lowAccSpacer = new JPanel();
        lowAccColorBar = new JPanel();
        centerPanel = new JPanel();
        serverButtonWrapper = new JPanel();
        serverButtonPanel = new JPanel();

        // Setting the maximum and preferred sizes to the same 700x530 gives any enclosing layout a
        // fixed size to work with.
        setMaximumSize(new Dimension(700, 530));
        setPreferredSize(new Dimension(700, 530));
        setLayout(new BorderLayout());
        // Re-applies the build-dependent enabled state of the low-accuracy checkboxes every time
        // this panel becomes visible, not just once at construction.
        addComponentListener(new SettingsShownListener(this));

        // Short.MAX_VALUE leaves the height effectively unbounded while the width is
        // capped at 700.
        northPanel.setMaximumSize(new Dimension(700, Short.MAX_VALUE));

        descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
        descriptionLabel.setText(LocalizedText.get("EEWDesc"));
        descriptionLabel.setMaximumSize(new Dimension(750, 150));
        descriptionLabel.setMinimumSize(new Dimension(66, 150));
        descriptionLabel.setPreferredSize(new Dimension(750, 150));
        // northPanel keeps its default FlowLayout, which centers the 150-pixel-tall description
        // horizontally.
        northPanel.add(descriptionLabel);
        add(northPanel, BorderLayout.NORTH);

        // A Y_AXIS BoxLayout stacks the EEW group, the low-accuracy group and centerPanel from top
        // to bottom. It honors each child's maximum size, which is why eewGroup and centerPanel
        // set one.
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

        eewGroup.setBorder(BorderFactory.createEtchedBorder());
        eewGroup.setMaximumSize(new Dimension(750, 150));
        eewGroup.setMinimumSize(new Dimension(372, 150));
        eewGroup.setPreferredSize(new Dimension(750, 150));
        // GridLayout(2, 1) splits the group's height evenly between the two rows, 75 pixels each
        // out of the preferred 150. The rows' own preferred heights (20 and 50) are therefore
        // ignored.
        eewGroup.setLayout(new GridLayout(2, 1));

        {
            eew1Row.setMinimumSize(new Dimension(368, 20));
            eew1Row.setPreferredSize(new Dimension(700, 20));
            // A left-aligned FlowLayout places the row's children in the order they are added and
            // wraps onto a new line when the width runs out.
            eew1Row.setLayout(new FlowLayout(FlowLayout.LEFT));

            //======== eew1ColorBar ========
            eew1ColorBar.setBackground(new Color(235, 108, 0));
            eew1ColorBar.setMinimumSize(new Dimension(10, 20));
            eew1ColorBar.setPreferredSize(new Dimension(10, 25));

            // With a single gap of min 0, preferred 10 and unbounded max, the layout gives an
            // empty panel a 10x25 preferred size. Only its background shows, so it acts as a
            // colored marker at the start of the row.
            GroupLayout eew1ColorBarLayout = new GroupLayout(eew1ColorBar);
            eew1ColorBar.setLayout(eew1ColorBarLayout);
            eew1ColorBarLayout.setHorizontalGroup(
                    eew1ColorBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 10, Short.MAX_VALUE)
            );
            eew1ColorBarLayout.setVerticalGroup(
                    eew1ColorBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 25, Short.MAX_VALUE)
            );

            eew1Row.add(eew1ColorBar);

            //---- eew1Label ----
            eew1Label.setBackground(new Color(235, 108, 0));
            eew1Label.setText(LocalizedText.get("EEW1"));
            // At 720 pixels the label is wider than the 700-pixel row, so FlowLayout gives it a
            // line of its own and the controls added after it wrap to the next line.
            eew1Label.setMaximumSize(new Dimension(720, 14));
            eew1Label.setMinimumSize(new Dimension(720, 14));
            eew1Label.setPreferredSize(new Dimension(720, 14));
            eew1Row.add(eew1Label);

            //======== eew1Spacer ========
            eew1Spacer.setPreferredSize(new Dimension(30, 20));

            GroupLayout eew1SpacerLayout = new GroupLayout(eew1Spacer);
            eew1Spacer.setLayout(eew1SpacerLayout);
            eew1SpacerLayout.setHorizontalGroup(
                    eew1SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(300, 300, Short.MAX_VALUE)
            );
            eew1SpacerLayout.setVerticalGroup(
                    eew1SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 20, Short.MAX_VALUE)
            );

            // The combo box is created here but added to the row last, after the max-intensity
            // label, so it appears at the end of the row.
            eew1ComboBox = new JComboBox<>();
            // The local-only flag chooses both the item list and which stored index to select.
            // JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or
            // not smaller than the list size, for example a stored 5 with only 4 items.
            if (AppSettings.getInstance().isEew1LocalOnly()) {
                eew1ComboBox.setModel(new DefaultComboBoxModel<>(LocalizedText.getArray("EEW1StrsLoc")));
                eew1ComboBox.setSelectedIndex(AppSettings.getInstance().getEew1LocalIndex());
            } else {
                eew1ComboBox.setModel(new DefaultComboBoxModel<>(LocalizedText.getArray("EEW1Strs")));
                eew1ComboBox.setSelectedIndex(AppSettings.getInstance().getEew1NationalIndex());
            }
            // The listener is attached after the initial setSelectedIndex, so loading the stored
            // selection does not fire it during construction.
            eew1ComboBox.addActionListener(new Eew1SelectionListener(this));

            //---- eew1SoundCheck ----
            eew1SoundCheck.setText(LocalizedText.get("sound"));
            eew1Row.add(eew1SoundCheck);
            // JCheckBox.setSelected does not fire ActionEvents, so restoring the stored value
            // never triggers the listener, whichever order these two lines are in.
            eew1SoundCheck.setSelected(AppSettings.getInstance().isEew1Sound());
            eew1SoundCheck.addActionListener(new Eew1SoundListener(this));

            //---- eew1TestSoundButton ----
            eew1TestSoundButton.setText(LocalizedText.get("testSound"));
            eew1TestSoundButton.addActionListener(new Eew1TestSoundListener(this));
            eew1Row.add(eew1TestSoundButton);

            //---- eew1OpenWindowCheck ----
            eew1OpenWindowCheck.setText(LocalizedText.get("openWindow"));
            eew1OpenWindowCheck.setSelected(AppSettings.getInstance().isEew1OpenWindow());
            eew1OpenWindowCheck.addActionListener(new Eew1OpenWindowListener(this));
            eew1Row.add(eew1OpenWindowCheck);

            //---- eew1LocalOnlyCheck ----
            eew1LocalOnlyCheck.setText(LocalizedText.get("localOnly"));
            eew1LocalOnlyCheck.setMaximumSize(new Dimension(110, 20));
            eew1LocalOnlyCheck.setMinimumSize(new Dimension(110, 20));
            eew1LocalOnlyCheck.setPreferredSize(new Dimension(110, 20));
            eew1LocalOnlyCheck.setSelected(AppSettings.getInstance().isEew1LocalOnly());
            // Eew1ModeListener receives the whole panel, so it can reach this row's max-intensity
            // label and combo box through their package-private fields.
            eew1LocalOnlyCheck.addActionListener(new Eew1ModeListener(this));
            eew1Row.add(eew1LocalOnlyCheck);

            // ---- eew1MaxExpIntLabel ----
            eew1MaxExpIntLabel = new JLabel();
            // Defaults to the national wording and switches to the local wording on the same flag
            // that picked the combo box list. That keeps the label and the list describing the
            // same mode at startup.
            String maxExpIntText = LocalizedText.get("maxExpIntNat");
            if(AppSettings.getInstance().isEew1LocalOnly()) {
                maxExpIntText = LocalizedText.get("maxExpIntLoc");
            }
            eew1MaxExpIntLabel.setText(maxExpIntText);
            eew1Row.add(eew1MaxExpIntLabel);

            //---- eew1ComboBox ----
            eew1Row.add(eew1ComboBox);

            // Fills the first grid cell; eew2Row fills the second below.
            eewGroup.add(eew1Row);

            //======== eew2Row ========
            eew2Row.setMinimumSize(new Dimension(368, 50));
            eew2Row.setPreferredSize(new Dimension(700, 50));
            eew2Row.setLayout(new FlowLayout(FlowLayout.LEFT));

            //======== eew2ColorBar ========
            eew2ColorBar.setBackground(new Color(191, 0, 0));
            eew2ColorBar.setMinimumSize(new Dimension(10, 20));
            eew2ColorBar.setPreferredSize(new Dimension(10, 25));

            GroupLayout eew2ColorBarLayout = new GroupLayout(eew2ColorBar);
            eew2ColorBar.setLayout(eew2ColorBarLayout);
            eew2ColorBarLayout.setHorizontalGroup(
                    eew2ColorBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 10, Short.MAX_VALUE)
            );
            eew2ColorBarLayout.setVerticalGroup(
                    eew2ColorBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 25, Short.MAX_VALUE)
            );

            eew2Row.add(eew2ColorBar);

            //---- eew2Label ----
            eew2Label.setText(LocalizedText.get("EEW2"));
            eew2Label.setMaximumSize(new Dimension(720, 14));
            eew2Label.setMinimumSize(new Dimension(720, 14));
            eew2Label.setPreferredSize(new Dimension(720, 14));
            eew2Row.add(eew2Label);

            //======== eew2Spacer ========
            eew2Spacer.setPreferredSize(new Dimension(30, 20));

            GroupLayout eew2SpacerLayout = new GroupLayout(eew2Spacer);
            eew2Spacer.setLayout(eew2SpacerLayout);
            eew2SpacerLayout.setHorizontalGroup(
                    eew2SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 10, Short.MAX_VALUE)
            );
            eew2SpacerLayout.setVerticalGroup(
                    eew2SpacerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGap(0, 20, Short.MAX_VALUE)
            );

            //---- eew2SoundCheck ----
            eew2SoundCheck.setText(LocalizedText.get("sound"));
            // Restores the stored state before the listener is attached. As with the first row,
            // setSelected would not fire it either way.
            eew2SoundCheck.setSelected(AppSettings.getInstance().isEew2Sound());
            eew2SoundCheck.addActionListener(new Eew2SoundListener(this));
            eew2Row.add(eew2SoundCheck);

            //---- eew2TestSoundButton ----
            eew2TestSoundButton.setText(LocalizedText.get("testSound"));
            eew2TestSoundButton.addActionListener(new Eew2TestSoundListener(this));
            eew2Row.add(eew2TestSoundButton);

            //---- eew2OpenWindowCheck ----
            eew2OpenWindowCheck.setText(LocalizedText.get("openWindow"));
            eew2OpenWindowCheck.setSelected(AppSettings.getInstance().isEew2OpenWindow());
            eew2OpenWindowCheck.addActionListener(new Eew2OpenWindowListener(this));
            eew2Row.add(eew2OpenWindowCheck);

            //---- eew2LocalOnlyCheck ----
            eew2LocalOnlyCheck.setText(LocalizedText.get("localOnly"));
            eew2LocalOnlyCheck.setSelected(AppSettings.getInstance().isEew2LocalOnly());
            eew2LocalOnlyCheck.addActionListener(new Eew2ModeListener(this));
            eew2Row.add(eew2LocalOnlyCheck);

            // A plain 20x20 panel that opens a fixed gap before the second row's max-intensity
            // label.
            JPanel eew2LabelGap = new JPanel();
            eew2LabelGap.setPreferredSize(new Dimension(20, 20));
            eew2Row.add(eew2LabelGap);

            // ---- eew2MaxExpIntLabel ----
            eew2MaxExpIntLabel = new JLabel();
            String eew2MaxExpIntText = LocalizedText.get("maxExpIntNat");
            if(AppSettings.getInstance().isEew2LocalOnly()) {
                eew2MaxExpIntText = LocalizedText.get("maxExpIntLoc");
            }
            eew2MaxExpIntLabel.setText(eew2MaxExpIntText);
            eew2Row.add(eew2MaxExpIntLabel);

            // Mirrors the first row's combo box, but with the EEW2StrsLoc or EEW2StrsNat list and
            // the second level's stored indices. The same index range rule applies.
            eew2ComboBox = new JComboBox<>();
            if (AppSettings.getInstance().isEew2LocalOnly()) {
                eew2ComboBox.setModel(new DefaultComboBoxModel<>(LocalizedText.getArray("EEW2StrsLoc")));
                eew2ComboBox.setSelectedIndex(AppSettings.getInstance().getEew2LocalIndex());
            } else {
                eew2ComboBox.setModel(new DefaultComboBoxModel<>(LocalizedText.getArray("EEW2StrsNat")));
                eew2ComboBox.setSelectedIndex(AppSettings.getInstance().getEew2NationalIndex());
            }
            eew2ComboBox.addActionListener(new Eew2SelectionListener(this));
            eew2Row.add(eew2ComboBox);

            // eewGroup is added to contentPanel before eew2Row joins it. This works because a
            // Swing container lays out whatever children it has at layout time.
            contentPanel.add(eewGroup);

            eewGroup.add(eew2Row);
        }

        // The low-accuracy group and its row are locals, since no other code needs them after
        // construction. Their default FlowLayout centers the row inside the group.
        JPanel lowAccEewGroup = new JPanel();
        {

            lowAccEewGroup.setMinimumSize(new Dimension(760, 20));
            lowAccEewGroup.setPreferredSize(new Dimension(760, 170));

            JPanel lowAccEewRow = new JPanel();
            {
                lowAccEewRow.setLayout(new FlowLayout(FlowLayout.LEFT));
                lowAccEewRow.setMinimumSize(new Dimension(750, 20));
                lowAccEewRow.setPreferredSize(new Dimension(750, 170));

                // This checkbox and forceDeepForecastCheck come from field initializers, not from
                // the allocation block at the top of this method.
                lowAccEewCheck.setText(LocalizedText.get("LowAccEEW"));
                lowAccEewCheck.setSelected(AppSettings.getInstance().isLowAccEew());
                // Enabled only in a full or beta build. This is the value at construction;
                // SettingsShownListener computes it again each time the panel is shown.
                lowAccEewCheck.setEnabled(build.isFullBuild() || build.isBetaBuild());
                lowAccEewCheck.addActionListener(new LowAccEewListener(this));
                lowAccEewRow.add(lowAccEewCheck);

                JLabel lowAccEewDesc = new JLabel();
                {

                    lowAccEewDesc.setText(LocalizedText.get("LowAccEEWDesc"));
                    lowAccEewDesc.setMinimumSize(new Dimension(750, 20));
                    // Being 750 wide, the description fills the row, so the checkbox before it and
                    // the one after it end up on separate lines. The 110-pixel height leaves room
                    // for several lines of text.
                    lowAccEewDesc.setPreferredSize(new Dimension(750, 110));
                }
                lowAccEewRow.add(lowAccEewDesc);

                forceDeepForecastCheck.setText(LocalizedText.get("forceDeepForecast"));
                forceDeepForecastCheck.setSelected(AppSettings.getInstance().isForceDeepForecast());
                forceDeepForecastCheck.setEnabled(build.isFullBuild() || build.isBetaBuild());
                forceDeepForecastCheck.addActionListener(new ForceDeepForecastListener(this));
                lowAccEewRow.add(forceDeepForecastCheck);
            }
            lowAccEewGroup.add(lowAccEewRow);

            contentPanel.add(lowAccEewGroup);
        }

        lowAccSpacer.setMinimumSize(new Dimension(368, 20));
        lowAccSpacer.setPreferredSize(new Dimension(700, 20));
        lowAccColorBar.setBackground(new Color(255, 255, 0));
        lowAccColorBar.setMinimumSize(new Dimension(10, 20));
        lowAccColorBar.setPreferredSize(new Dimension(10, 25));

        GroupLayout lowAccColorBarLayout = new GroupLayout(lowAccColorBar);
        lowAccColorBar.setLayout(lowAccColorBarLayout);
        lowAccColorBarLayout.setHorizontalGroup(
                lowAccColorBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 10, Short.MAX_VALUE)
        );
        lowAccColorBarLayout.setVerticalGroup(
                lowAccColorBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 25, Short.MAX_VALUE)
        );

        {

            // The unbounded maximum height lets the BoxLayout hand centerPanel the vertical space
            // left over, while its width stays capped at 700.
            centerPanel.setMaximumSize(new Dimension(700, Integer.MAX_VALUE));
            centerPanel.setLayout(new BorderLayout());

            {

                //---- data server start / stop buttons ----
                JButton serverStartButton = new JButton(LocalizedText.get("serverStart"));
                serverStartButton.addActionListener(new ServerStartListener(this));
                serverButtonPanel.add(serverStartButton);
                JButton serverStopButton = new JButton(LocalizedText.get("serverStop"));
                serverStopButton.addActionListener(new ServerStopListener(this));
                serverButtonPanel.add(serverStopButton);
                // serverButtonWrapper's default FlowLayout centers the button pair within
                // centerPanel.
                serverButtonWrapper.add(serverButtonPanel);
            }
            centerPanel.add(serverButtonWrapper, BorderLayout.CENTER);
        }
        contentPanel.add(centerPanel);

        add(contentPanel, BorderLayout.CENTER);

    }

    /**
     * Initialized at declaration so they exist before initComponents runs. They are
     * package-private because SettingsShownListener toggles their enabled state directly.
     */
    JCheckBox lowAccEewCheck = new JCheckBox();
    JCheckBox forceDeepForecastCheck = new JCheckBox();

    private JButton eew1TestSoundButton;
    private JButton eew2TestSoundButton;
    /**
     * Package-private so listener classes in this package, which receive this panel, can read and
     * change these controls.
     */
    JCheckBox eew2SoundCheck;
    JCheckBox eew2OpenWindowCheck;
    JCheckBox eew2LocalOnlyCheck;
    JCheckBox eew1SoundCheck;
    JCheckBox eew1OpenWindowCheck;
    JCheckBox eew1LocalOnlyCheck;
    private JLabel descriptionLabel;
    private JLabel eew2Label;
    private JLabel eew1Label;
    /**
     * Package-private like the checkboxes. The text is chosen at construction from the local-only
     * flag of its row.
     */
    JLabel eew1MaxExpIntLabel;
    JLabel eew2MaxExpIntLabel;
    private JPanel contentPanel;
    private JPanel eew2ColorBar;
    private JPanel lowAccColorBar;
    private JPanel eew1Spacer;
    private JPanel eew2Spacer;
    private JPanel serverButtonWrapper;
    private JPanel eew2Row;
    private JPanel serverButtonPanel;
    private JPanel northPanel;
    private JPanel eew1ColorBar;
    private JPanel centerPanel;
    private JPanel lowAccSpacer;
    private JPanel eewGroup;
    private JPanel eew1Row;
    /**
     * Assigned inside initComponents while its row is built, rather than in the allocation block
     * at the top, so these stay null until then.
     */
    JComboBox eew1ComboBox;
    JComboBox eew2ComboBox;

}
