/*
 * Filters another iterator's X509 certificates, yielding only those whose subject matches a given
 * principal (or any subject when it is null) and, unless the usage is ALL, that have at least one
 * of the requested key-usage bits set. The constructor turns the usage bit mask into a list of bit
 * positions. hasNext pulls from the wrapped iterator until a match is found and keeps it in
 * nextCert_. next hands that cached certificate out and clears it, so repeated hasNext calls do
 * not skip certificates.
 */
package TalriRel;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An Iterator over certificates meeting a particular set of criteria
 */
public class CertificateIterator
    implements Iterator
{
    private X509Certificate nextCert_;
    private Principal dn_;
    private int[] usage_;
    private Iterator i_;

    /**
     * Creates a CertificateIterator object.
     *
     * @param subject a Principal object identifying the subject
     * @param usage the certificate usage criteria
     * @param i an Iterator
     */
    public CertificateIterator(Principal subject, int usage, Iterator i) {
        if (i == null) {
            throw new NullPointerException("No Iterator given!");
        }

        // ALL leaves usage_ null, which hasNext reads as accepting any key usage.
        if (usage != CertificateSource.ALL) {
            int n = 0;
            int k = usage;

            while (k != 0) {
                if ((k & 0x1) > 0) {
                    n++;
                }

                k = k >>> 1;
            }

            usage_ = new int[n];

            k = usage;

            int m = 0;

            // Stores positions from the back, so 0x06 gives usage_ = {2, 1}; reading it from the
            // end gives ascending positions 1 then 2.
            while (k != 0) {
                if ((k & 0x1) > 0) {
                    usage_[--n] = m;
                }

                k = k >>> 1;
                m++;
            }
        }

        dn_ = subject;
        i_ = i;
    }

    public boolean hasNext() {
        if (nextCert_ != null) {
            return true;
        }

        while (i_.hasNext()) {
            X509Certificate cert = (X509Certificate) i_.next();
            boolean[] usage;

            if ((dn_ == null) || dn_.equals(cert.getSubjectDN())) {
                if (usage_ == null) {
                    nextCert_ = cert;

                    return true;
                }

                // A certificate with no key-usage extension returns null here and is skipped
                // whenever a usage filter is set.
                usage = cert.getKeyUsage();

                if (usage == null) {
                    continue;
                }

                for (int n = usage_.length - 1; n >= 0; --n) {
                    int k = usage_[n];

                    // Positions are checked in ascending order, so once one is past the end of the
                    // certificate's usage array, all later ones are too.
                    if (k >= usage.length) {
                        break;
                    } else if (usage[k]) {
                        nextCert_ = cert;

                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns the next X509Certificate object in the iteration.
     *
     * @return the next X509Certificate
     */
    public Object next() throws NoSuchElementException {
        if (!hasNext()) {
            throw new NoSuchElementException("No more certificates!");
        }

        X509Certificate cert = nextCert_;
        nextCert_ = null;

        return cert;
    }

    public void remove() {
        throw new UnsupportedOperationException("Not allowed!");
    }
}
