/*
 * Opens a window with a scrollable list of the strings 0 to 4, where several separate ranges can
 * be selected at once; closing the window ends the program.
 */
package TalriRel;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Sample Swing implementation to dispaly lists in window
 */
class JListDemo {
    public static void main(String[] args) {
        // Create a frame
        JFrame frame = new JFrame("Sizing Samples");
        frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        final DefaultListModel listModel = new DefaultListModel();
        // Only reserves room for 100 entries; just five are added.
        listModel.ensureCapacity(100);
        for(int i=0; i<5; i++){
            listModel.addElement(Integer.toString(i));
        }
        final JList jlist2 = new JList(listModel);
        jlist2.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        JScrollPane scrollPane2 = new JScrollPane( jlist2 );
        frame.add( scrollPane2, BorderLayout.CENTER );
        frame.setSize( 300, 350 );
        frame.setVisible( true );
    }
}
