/*
 * Value type for an address and port pair, both kept as strings. Equality, hashing and a host:port
 * text form are all based on both fields, so two instances with the same values match in
 * hash-based collections.
 */
package com.drabefen.fastmeetingcloud.model.login;

/**
 * 会议服务器地址和端口
 */
public class ServerParam {
    public String mServerAddress;
    public String mServerPort;

    public ServerParam(String address, String port) {
        this.mServerAddress = address;
        this.mServerPort = port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerParam)) {
            return false;
        }
        ServerParam other = (ServerParam) o;
        // Null-tolerant: two null addresses count as equal, so new ServerParam(null, "80") equals
        // another built the same way.
        return same(mServerAddress, other.mServerAddress) && same(mServerPort, other.mServerPort);
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Example: with address hash A and port hash P the result is 31*A + P; a null field
        // contributes 0, which keeps it in line with equals.
        return 31 * (mServerAddress == null ? 0 : mServerAddress.hashCode())
                + (mServerPort == null ? 0 : mServerPort.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as the text null, e.g. null:8080.
        return mServerAddress + ":" + mServerPort;
    }
}
