// Stand-in for LaunchWrapper: a transformer that also maps class names (Mixin's LaunchWrapper service looks for one).
package net.minecraft.launchwrapper;

public interface IClassNameTransformer {
    String unmapClassName(String name);
}
