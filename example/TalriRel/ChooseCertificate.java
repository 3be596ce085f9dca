/*
 * Loads a PKCS12 keystore from the path and password given as the first two arguments, keeps only
 * the certificates that CertificateIterator passes for non-repudiation, and turns each into a
 * "CN,OU,IssuerCN" string. With no such certificate it prints a message and stops. Otherwise it
 * shows a frame and an OUDialog over the entries, then reads the static OUDialog.strSelectedOption
 * once setVisible returns, printing the choice and showing it in the frame.
 */
package TalriRel;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Example: lets the user pick one of the non-repudiation certificates of a PKCS12 keystore
 */
class ChooseCertificate {
    public static void main(String[] args) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(args[0]);
        store.load(in, args[1].toCharArray());
        in.close();

        List certs = new ArrayList();
        for (Enumeration e = store.aliases(); e.hasMoreElements();) {
            certs.add(store.getCertificate((String) e.nextElement()));
        }

        // Each entry is "CN,OU,IssuerCN", as OUDialog expects
        List entries = new ArrayList();
        // A null subject applies no subject filter, so every alias in the store is a candidate and
        // only the key-usage mask decides.
        Iterator i = new CertificateIterator(null, CertificateSource.NON_REPUDIATION, certs.iterator());
        while (i.hasNext()) {
            X509Certificate cert = (X509Certificate) i.next();
            String subject = cert.getSubjectX500Principal().getName();
            entries.add(part(subject, "CN") + "," + part(subject, "OU") + ","
                + part(cert.getIssuerX500Principal().getName(), "CN"));
        }
        if (entries.isEmpty()) {
            System.out.println("No certificate allows non-repudiation");
            return;
        }

        JFrame frame = new JFrame("Chosen certificate");
        frame.addWindowListener(new ExitListener());
        frame.setSize(400, 100);
        frame.setVisible(true);
        new OUDialog(frame, (String[]) entries.toArray(new String[0])).setVisible(true);

        // The dialog leaves an empty string after Cancel or a window close, which is reported here
        // as "Cancelled".
        String chosen = OUDialog.strSelectedOption.length() == 0 ? "Cancelled" : OUDialog.strSelectedOption;
        System.out.println(chosen);
        frame.getContentPane().add(new JLabel(chosen));
        frame.validate();
    }

    /**
     * Returns the value of the first attribute of a type in a DN, or "" when it has none.
     */
    private static String part(String dn, String type) throws Exception {
        List rdns = new LdapName(dn).getRdns();
        // LdapName indexes its RDNs from right to left, so walking from the last index finds the
        // leftmost match first; for "CN=Alice,OU=Signing,O=X" the list is [O=X, OU=Signing,
        // CN=Alice] and the scan starts at CN=Alice.
        for (int n = rdns.size() - 1; n >= 0; --n) {
            Rdn rdn = (Rdn) rdns.get(n);
            // Attribute types are matched without regard to case, so "cn" also matches "CN".
            if (rdn.getType().equalsIgnoreCase(type)) {
                return rdn.getValue().toString();
            }
        }
        return "";
    }
}
