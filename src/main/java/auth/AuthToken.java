/*
 * Immutable holder for a token string, its expiry timestamp as a boxed Long, which can be null,
 * and its entries.
 */
package auth;

public class AuthToken {
    public final String token;
    public final Long tokenExpirationTimestamp;
    public final TokenEntries entries;

    public AuthToken(String token, Long tokenExpirationTimestamp, TokenEntries entries) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.entries = entries;
    }
}
