package g.main;

/** Holds the signed-in user; sign-in hands the user on, null before sign-in. */
public final class UserManagerHolder {
    public static final UserManagerHolder INSTANCE = new UserManagerHolder();

    private volatile UserInfo currentUser;

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
