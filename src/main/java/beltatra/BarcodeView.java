/*
 * The main frame of BeltaTra: the user types text into the input field and presses Encode; the
 * result field then shows what BarcodeGenerator.ConvertStringToCode128 returns for it, or a
 * dialog shows the generator's message when it throws.
 */
package beltatra;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame.
 */
public class BarcodeView extends FrameView {

    private final JTextField inputField = new JTextField(20);
    private final JTextField resultField = new JTextField(20);

    public BarcodeView(SingleFrameApplication app) {
        super(app);

        JButton encodeButton = new JButton("Encode");
        encodeButton.addActionListener(e -> encode());
        resultField.setEditable(false);

        JPanel panel = new JPanel(new FlowLayout());
        panel.add(inputField);
        panel.add(encodeButton);
        panel.add(resultField);
        setComponent(panel);
    }

    /**
     * Encodes the input field's text into the result field, or shows why it can't.
     */
    private void encode() {
        try {
            resultField.setText(new BarcodeGenerator().ConvertStringToCode128(inputField.getText()));
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(BeltaTra.getApplication().getMainFrame(), ex.getMessage());
        }
    }
}
