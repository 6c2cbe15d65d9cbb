/*
 * Immutable record of the signed-in user's numeric id and type, held by UserManagerHolder and
 * reported by the bridge.
 */
package g.main;

public class UserInfo {
    private final long userId;
    private final int userType;

    public UserInfo(long userId, int userType) {
        this.userId = userId;
        this.userType = userType;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }
}
