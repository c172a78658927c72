/*
 * Single-method callback interface that receives a status string.
 */
package com.Mivinex.neetaiimspreparation.playlist.interfaces;

public interface LikeTransactionListener {
    void itemListener(String status);
}
