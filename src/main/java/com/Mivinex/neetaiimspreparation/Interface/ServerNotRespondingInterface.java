/*
 * Single no-argument callback signalling that the server did not respond.
 */
package com.Mivinex.neetaiimspreparation.Interface;

public interface ServerNotRespondingInterface {
     void serverNotResponding();
}
