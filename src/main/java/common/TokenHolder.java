/*
 * Immutable carrier of one token string, fixed at construction.
 */
package common;

/**
 * Holds a token.
 */
public class TokenHolder {

    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
