/*
 * Java interface behind the HistoryStore protocol: six operations that read, append to and delete
 * an entity's history partitions.
 */
package synchrony.history_store;

public interface HistoryStore {
    Object get_max_part(Object entity_id);

    Object get_max_part_id(Object entity_id);

    Object get_part(Object entity_id, Object part_id);

    Object get_part_id_having_rev(Object entity_id, Object rev);

    Object put_event_BANG_(Object entity_id, Object ref, Object revs, Object data, Object final_QMARK_);

    Object delete_part_BANG_(Object entity_id, Object part_id);
}
