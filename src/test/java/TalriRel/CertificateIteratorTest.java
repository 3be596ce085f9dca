/*
 * Builds four certificates with keytool once per class, then checks that CertificateIterator
 * yields only certificates that match an optional subject and a key-usage bit mask. It also checks
 * the Iterator contract: repeated hasNext does not advance, next past the end throws
 * NoSuchElementException, remove is refused and a null source is rejected at construction.
 */
package TalriRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.BeforeClass;
import org.junit.Test;

public class CertificateIteratorTest {
    /**
     * Shared by every test and filled once by makeCertificates, in keytool order, so indices 0 to
     * 3 are Dave, Alice, Bob and Carol.
     */
    private static List certs = new ArrayList();

    /**
     * Makes four certificates with keytool, in this order: Dave (no key usage extension, first so
     * that a mask must skip it), Alice (non-repudiation), Bob (key encipherment) and Carol (key
     * agreement).
     */
    @BeforeClass
    public static void makeCertificates() throws Exception {
        File store = File.createTempFile("certs", ".p12");
        // The temp file is removed so keytool finds no empty file at that path and creates the
        // keystore itself; later runs then add entries to the same store.
        store.delete();
        String[][] certificates = { { "Dave", null }, { "Alice", "nonRepudiation" },
            { "Bob", "keyEncipherment" }, { "Carol", "keyAgreement" } };
        for (int i = 0; i < certificates.length; i++) {
            List command = new ArrayList();
            Collections.addAll(command, new String[] { System.getProperty("java.home") + "/bin/keytool",
                "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass",
                "secret123", "-keyalg", "EC", "-alias", certificates[i][0], "-dname",
                "CN=" + certificates[i][0] });
            // Dave gets no -ext option and so has no KeyUsage extension at all.
            if (certificates[i][1] != null) {
                Collections.addAll(command, new String[] { "-ext", "KeyUsage=" + certificates[i][1] });
            }
            // waitFor blocks until each keytool run ends, and a nonzero exit code fails the whole
            // class before any test runs.
            assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(store);
        keyStore.load(in, "secret123".toCharArray());
        in.close();
        // The certificates are already in memory, so the file is no longer needed.
        store.delete();
        for (int i = 0; i < certificates.length; i++) {
            certs.add(keyStore.getCertificate(certificates[i][0]));
        }
    }

    @Test
    public void filtersBySubjectAndKeyUsage() {
        Principal bob = ((X509Certificate) certs.get(2)).getSubjectDN();
        assertEquals("[CN=Bob]", names(bob, CertificateSource.ALL));
        // Bob matches the subject but lacks the non-repudiation bit, and both conditions must
        // hold, so nothing is returned.
        assertEquals("[]", names(bob, CertificateSource.NON_REPUDIATION));
        assertEquals("[CN=Alice, CN=Bob, CN=Carol, CN=Dave]", names(null, CertificateSource.ALL));
        // Dave comes first and has no KeyUsage extension, so this shows the mask skips it rather
        // than letting it through.
        assertEquals("[CN=Alice]", names(null, CertificateSource.NON_REPUDIATION));
        // An ORed mask accepts a certificate with either bit: Alice and Bob pass, Carol's key
        // agreement does not.
        assertEquals("[CN=Alice, CN=Bob]",
            names(null, CertificateSource.NON_REPUDIATION | CertificateSource.KEY_ENCIPHERMENT));
    }

    @Test
    public void followsTheIteratorRules() {
        Iterator i = new CertificateIterator(null, CertificateSource.NON_REPUDIATION, certs.iterator());
        assertTrue(i.hasNext());
        // A second hasNext must not consume Alice, or the next call below would return the wrong
        // certificate.
        assertTrue(i.hasNext());
        assertEquals("CN=Alice", ((X509Certificate) i.next()).getSubjectDN().getName());
        assertFalse(i.hasNext());
        try {
            i.next();
            fail("next() past the end");
        } catch (NoSuchElementException expected) {
        }

        i = new CertificateIterator(null, CertificateSource.ALL, certs.iterator());
        // With ALL nothing is skipped, and assertSame shows the very objects from the source come
        // back in source order.
        assertSame(certs.get(0), i.next());
        assertSame(certs.get(1), i.next());
        try {
            i.remove();
            fail("remove() allowed");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // The null source must fail in the constructor, not later on first use.
            new CertificateIterator(null, CertificateSource.ALL, null);
            fail("null Iterator accepted");
        } catch (NullPointerException expected) {
        }
    }

    private static String names(Principal subject, int usage) {
        List names = new ArrayList();
        for (Iterator i = new CertificateIterator(subject, usage, certs.iterator()); i.hasNext();) {
            names.add(((X509Certificate) i.next()).getSubjectDN().getName());
        }
        // Sorting gives a fixed expected string; the unfiltered order Dave, Alice, Bob, Carol
        // becomes "[CN=Alice, CN=Bob, CN=Carol, CN=Dave]".
        Collections.sort(names);
        return names.toString();
    }
}
