package unnamed;

/**
 * 待办勾选完成后是否直接删除（设计页"勾选完成后删除"项写入 check_after_delete）
 */
public final class DeleteOnFinishSetting {
    public static final String KEY = "check_after_delete";

    private DeleteOnFinishSetting() {
    }

    public static boolean getValue(PrefStore store, boolean def) {
        return store.get(KEY, Boolean.class, def);
    }
}
