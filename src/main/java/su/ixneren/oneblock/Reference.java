/*
 * Compile-time constants for mod metadata, the texture and resource prefix, and proxy class names,
 * which the @Mod and @SidedProxy annotations read.
 */
package su.ixneren.oneblock;

public class Reference {

    public static final String MOD_ID = "oneblock";
    public static final String NAME = "OneBlock";
    public static final String VERSION = "2.0.0";
    public static final String DEPENDENCIES = "required-after:metalib";
    public static final String MOD_GROUP = "su.ixneren.oneblock";

    /**
     * Evaluates to "oneblock:", the domain prefix used for resource names.
     */
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";

    /**
     * These must be exact fully qualified names, because the proxy classes are loaded reflectively
     * from them.
     */
    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = MOD_GROUP + ".proxy.CommonProxy";

}
