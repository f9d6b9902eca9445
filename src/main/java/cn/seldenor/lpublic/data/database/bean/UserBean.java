/*
 * A row of the user table: the backend's uid, the user name and the token type and access token.
 */
package cn.seldenor.lpublic.data.database.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in driver and the token that the backend gave them.
 */
@Entity(tableName = "user")
public class UserBean {
    /**
     * Room's own key; the newest row has the largest id, and UserDao.queryLastUser picks it by
     * that.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long uid;
    @NonNull
    public String userName = "";
    @NonNull
    public String tokenType = "";
    @NonNull
    public String accessToken = "";

    public long getUid() { return uid; }
    @NonNull public String getUserName() { return userName; }
    @NonNull public String getTokenType() { return tokenType; }
    @NonNull public String getAccessToken() { return accessToken; }

    @NonNull
    @Override
    public String toString() {
        // Lists the uid, the name and the token type, but not the access token.
        return "UserBean{uid=" + uid + ", userName=" + userName + ", tokenType=" + tokenType + "}";
    }
}
