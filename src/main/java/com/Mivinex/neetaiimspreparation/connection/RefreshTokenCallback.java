/*
 * Single-method callback that receives a new token string.
 */
package com.Mivinex.neetaiimspreparation.connection;

public interface RefreshTokenCallback {

    public void getRefreshToken(String newToken);
}
