// Stand-in for cutter (side splitter): the server-side action given to Invoke.server.
package ru.justagod.cutter.invoke;

@FunctionalInterface
public interface InvokeServer {
    void run();
}
