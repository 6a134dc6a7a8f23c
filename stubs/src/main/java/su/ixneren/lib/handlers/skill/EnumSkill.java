// Working replacement for metalib (the maker's library): the skills a player can level.
package su.ixneren.lib.handlers.skill;

public enum EnumSkill {
    MINING("mining");

    private final String id;

    EnumSkill(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
