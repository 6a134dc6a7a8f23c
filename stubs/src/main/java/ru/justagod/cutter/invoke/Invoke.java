// Stand-in for cutter (side splitter): this build keeps both sides, so each call simply runs its lambda;
// the code's own world.isRemote checks split the sides.
package ru.justagod.cutter.invoke;

public final class Invoke {

    private Invoke() {
    }

    public static void server(InvokeServer action) {
        action.run();
    }

    public static void client(InvokeClient action) {
        action.run();
    }
}
