// Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushError): not served; camera + streaming
// service, so only a plain stand-in.
package com.alivc.live.pusher;

/** An error reported by the pusher: a code and a message. */
public class AlivcLivePushError {
    private final int code;
    private final String msg;

    public AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AlivcLivePushError{code=" + code + ", msg='" + msg + "'}";
    }
}
