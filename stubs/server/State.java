// Stand-in server state, kept in memory for the life of the process.
package server;

public final class State {
    public final WalletState wallet = new WalletState();
}
