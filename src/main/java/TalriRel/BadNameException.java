package TalriRel;

/**
 * Exception thrown when a name is not acceptable
 */
public class BadNameException
    extends Exception
{
    /**
     * Creates the exception with no detail message, so getMessage() returns null.
     */
    public BadNameException() {
    }

    /**
     * Creates a BadNameException object.
     *
     * @param msg the exception detail
     */
    public BadNameException(String msg) {
        super(msg);
    }
}
