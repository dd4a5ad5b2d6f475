/*
 * An empty class; AuthToken holds one as its entries.
 */
package auth;

public class TokenEntries {
}
