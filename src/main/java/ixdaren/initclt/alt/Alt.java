package ixdaren.initclt.alt;

public class Alt {
    private final String username;

    public Alt(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
