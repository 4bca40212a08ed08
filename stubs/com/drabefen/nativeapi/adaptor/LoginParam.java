// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** Login parameters kept by ConfDataContainer (cache) and ConfConfig (persistent). */
public class LoginParam implements Cloneable {
    public String lastUserName = "";
    public String userPassword = "";
    public String lastNickName = "";
    public String roomPassword;
    public String lastServerAddr = "";
    public String loginAddrLink = "";
    public String lastLoginRoomName = "";
    public long loginRoomID;
    /** 1 account, 2 room number (guest). */
    public int userLoginType = 1;
    public boolean loginWithUnRegister;
    public boolean saveUserPassword;
    public boolean setServerAddr;
    public boolean exitNormalOnMeetingRoom = true;
    public boolean mainSpeakerWhenException;

    public LoginParam copy() {
        try {
            return (LoginParam) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
