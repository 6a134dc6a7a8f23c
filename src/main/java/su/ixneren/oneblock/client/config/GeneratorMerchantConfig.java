/*
 * Holds client-side positions for the generator merchant: the merchant's block coordinates, plus
 * an arrival point with a per-axis tolerance and a yaw. The MetaConfig annotation puts the public
 * static fields under directory "oneblock" and name "client", and the initializers here are their
 * defaults.
 */
package su.ixneren.oneblock.client.config;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "oneblock", name = "client")
public class GeneratorMerchantConfig {

    @MetaConfigField(
        comment = "Координата X фермера для описания и подсветки"
    )
    public static int merchantX = 20;

    @MetaConfigField(
        comment = "Координата Y фермера для описания и подсветки"
    )
    public static int merchantY = 110;

    @MetaConfigField(
        comment = "Координата Z фермера для описания и подсветки"
    )
    public static int merchantZ = 12;

    /**
     * The merchant coordinates are whole block positions (ints), while the arrival point uses
     * doubles so it can name a spot inside a block, such as 13.5.
     */
    @MetaConfigField(
        comment = "Координата X прибытия для поворота после телепортации"
    )
    public static double arrivalX = 13.5;

    @MetaConfigField(
        comment = "Координата Y ног игрока при прибытии для поворота после телепортации"
    )
    public static double arrivalY = 110.0;

    @MetaConfigField(
        comment = "Координата Z прибытия для поворота после телепортации"
    )
    public static double arrivalZ = 1.5;

    /**
     * With the default arrival point, this tolerance spans 11.5 to 15.5 on X and -0.5 to 3.5 on Z.
     */
    @MetaConfigField(
        comment = "Допустимое отклонение от точки прибытия по каждой оси в блоках"
    )
    public static double arrivalTolerance = 2.0;

    @MetaConfigField(
        comment = "Угол поворота взгляда по горизонтали после прибытия в градусах"
    )
    public static float arrivalYaw = 328f;
}
