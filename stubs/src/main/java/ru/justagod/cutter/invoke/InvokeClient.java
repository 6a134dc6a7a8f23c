// Stand-in for cutter (side splitter): the client-side action given to Invoke.client.
package ru.justagod.cutter.invoke;

@FunctionalInterface
public interface InvokeClient {
    void run();
}
