package TalriRel;

import java.math.BigInteger;
import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.Iterator;

/**
 * A source of X509 certificates
 */
public interface CertificateSource {
    /** All key usage types. */
    static final int ALL = 0;

    /** Non-repudiation key usage (1st bit). */
    static final int NON_REPUDIATION = 0x02;

    /** Key encipherment key usage (2nd bit). */
    static final int KEY_ENCIPHERMENT = 0x04;

    /** Data encipherment key usage (3rd bit). */
    static final int DATA_ENCIPHERMENT = 0x08;

    /** Key agreement key usage (4th bit). */
    static final int KEY_AGREEMENT = 0x10;

    /** Key certificate signing key usage (5th bit). */
    static final int KEY_CERT_SIGN = 0x20;

    /**
     * Returns a certificate as specified by a subject and a serial number.
     *
     * @param subject a Principal object representing the subject
     * @param serialNumber the certificate serial number
     *
     * @return the requested X509Certificate object
     */
    X509Certificate getCertificate(Principal subject, BigInteger serialNumber);

    /**
     * Returns certificates for a particular subject.
     *
     * @param subject a Principal object representing the subject
     *
     * @return an Iterator over X509Certificate objects
     */
    Iterator certificates(Principal subject);

    /**
     * Returns certificates for a particular subject with one or more key usage
     * settings.
     *
     * @param subject a Principal object representing the subject
     * @param keyUsage the required key usage
     *
     * @return an Iterator over X509Certificate objects
     */
    Iterator certificates(Principal subject, int keyUsage);
}
