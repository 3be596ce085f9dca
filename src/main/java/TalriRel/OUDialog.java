/*
 * Modal dialog that lets the user pick one certificate from entries in the form CN,OU,Issuer, each
 * shown in a combo box as readable text. The chosen raw entry is written to the static
 * strSelectedOption. OK keeps the current choice, defaulting to the first entry, while Cancel or
 * closing the window sets it to an empty string. Because the dialog is modal, a caller that shows
 * it waits until it is dismissed and then reads strSelectedOption.
 */
package TalriRel;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A simple dialog box that is used to display the Organization units and let the user select one option.
 * (Also displays the issuer of each cert, so that the user can identify the correct
 * certificate to choose)
 */
class OUDialog extends JDialog{
    private static final long serialVersionUID = -1929991900808929863L;
    /**
     * Static, so the choice outlives the dialog and is shared by every instance; it holds the raw
     * entry, not the shown text.
     */
    public static String strSelectedOption = "";
    private String[] strUniqueOU = null;
    /**
     * Stays null until the user changes the combo selection; OK uses this to fall back to the
     * first entry.
     */
    private JComboBox cb = null;
    /**
     * Actual dialog box code
     * @param frame
     * @param uniqueOU
     */
    public OUDialog(JFrame frame, String[] uniqueOU){
        super(frame, "Selection screen", true);
        strUniqueOU = uniqueOU;
        Container contentPane = getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        JPanel jpCombo = new JPanel();
        jpCombo.setLayout(new BoxLayout(jpCombo, BoxLayout.X_AXIS));
        JPanel jpButton = new JPanel();
        jpButton.setLayout(new BoxLayout(jpButton, BoxLayout.X_AXIS));
        JPanel jpSpace = new JPanel();
        jpSpace.setLayout(new BoxLayout(jpSpace, BoxLayout.X_AXIS));
        jpSpace.add(new JLabel("         "));
        JPanel jpSpace2 = new JPanel();
        jpSpace2.setLayout(new BoxLayout(jpSpace2, BoxLayout.X_AXIS));
        jpSpace2.add(new JLabel("         "));

        // Each entry is "CN,OU,Issuer"
        String[] newUniqueOU = new String[strUniqueOU.length];
        for(int i=0; i<strUniqueOU.length; i++){
            // Each entry must split into at least three comma-separated parts or the index 2
            // lookup throws; for example, User,Sales,RootCA is shown as User ( Issuer = RootCA &
            // OU = Sales ).
            String[] strSplitOU = strUniqueOU[i].split(",");
            newUniqueOU[i] = strSplitOU[0] + " ( Issuer = " + strSplitOU[2] + " & OU = " + strSplitOU[1] + " )";
        }
        JComboBox cmbOU = new JComboBox(newUniqueOU);
        cmbOU.setMaximumSize(new Dimension(450, 30));
        // Needs at least one entry; it runs before the listener is attached, so it does not set
        // cb.
        cmbOU.setSelectedIndex(0);
        cmbOU.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cb = (JComboBox)e.getSource();
                    // Combo indices match strUniqueOU because the display strings were built in
                    // the same order.
                    strSelectedOption = strUniqueOU[cb.getSelectedIndex()];
                }
            }
        );
        jpCombo.add(new JLabel("Select certificate :"));
        jpCombo.add(new JLabel("   "));
        jpCombo.add(cmbOU);
        jpCombo.add(new JLabel("   "));

        JButton btnOK = new JButton("OK");
        btnOK.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // If the selection was never changed, the preselected first entry is the
                    // answer.
                    if(cb == null)
                        strSelectedOption = strUniqueOU[0];
                    dispose();
                }
            }
        );

        JButton btnCancel = new JButton("Cancel");
        btnCancel.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    strSelectedOption = "";
                    dispose();
                }
            }
        );
        // Closing the window counts as Cancel, so a changed selection is not taken as the choice.
        addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    strSelectedOption = "";
                }
            }
        );
        jpButton.add(btnOK);
        jpButton.add(new JLabel("   "));
        jpButton.add(btnCancel);
        contentPane.add(jpSpace2);
        contentPane.add(jpCombo);
        contentPane.add(jpSpace);
        contentPane.add(jpButton);
        pack();
        setSize(540, 140);

    }
}
