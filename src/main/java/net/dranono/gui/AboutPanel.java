/*
 * Builds the About tab, with a top row holding the program name, its version and a changelog
 * button, placed above a centered description. Both texts come from LocalizedText.
 */
package net.dranono.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.dranono.app.AppSettings;

public final class AboutPanel extends JPanel {

	public AboutPanel() {

		descriptionLabel = new JLabel();

		JPanel top = new JPanel();
		// Version info is loaded before getVersion is read, so the label shows it. The three
		// trailing &nbsp entities pad the name away from the button.
		AppSettings.loadVersionInfo();
		JLabel nameLabel = new JLabel("<html><b>DranoNo v"+ AppSettings.getVersion() + "&nbsp&nbsp&nbsp");
		JButton changelogButton = new JButton(LocalizedText.get("changelog"));

		setLayout(new BorderLayout());

		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descriptionLabel.setText(LocalizedText.get("aboutDesc"));
		top.add(nameLabel);
		top.add(changelogButton);
        top.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		add(top, BorderLayout.NORTH);
		add(descriptionLabel, BorderLayout.CENTER);
		
		changelogButton.addActionListener(new ChangelogListener(this));

	}

	private JLabel descriptionLabel;

}
