// Stand-in for LaunchWrapper: a transformer that LaunchClassLoader runs over the bytes of every class it defines.
package net.minecraft.launchwrapper;

public interface IClassTransformer {
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
