/*
 * Checked exception that carries a message and the underlying cause.
 */
package TalriRel;

class DocumentSignException extends Exception {
    public DocumentSignException(String errorMessage, Exception e) {
        super(errorMessage, e);
    }
 }
