/*
 * Declares an empty public class with no fields or methods.
 */
package TalriRel;

public class Test {
}
