// Stand-in for MixinBooterLegacy: a coremod that names the mixin configs to load early.
package io.github.tox1cozz.mixinbooterlegacy;

import java.util.List;

public interface IEarlyMixinLoader {
    List<String> getMixinConfigs();
}
