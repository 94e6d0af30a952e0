/*
 * SystemDownloadTaskTable against the real database DatabaseManager opens: single and batch
 * insert, replace, update, query and delete, and the mistakes it answers with false/null/-1.
 */
package com.dradenor.lite.db.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import com.baidu.android.db.core.DatabaseManager;
import com.dradenor.lite.db.model.SystemDownloadTaskModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemDownloadTaskTableTest {
    /**
     * time is 1000 + id, so a task with id 11 reads back with time 1011, which ties each row to
     * the id it was made from.
     */
    private static SystemDownloadTaskModel task(long id, String url, int type, String extra) {
        SystemDownloadTaskModel m = new SystemDownloadTaskModel();
        m.id = id;
        m.url = url;
        m.type = type;
        m.extra = extra;
        m.time = 1000 + id;
        return m;
    }

    /**
     * Fails unless the query finds exactly one row, then returns that row.
     */
    private static SystemDownloadTaskModel only(String selection, Object... args) {
        List<SystemDownloadTaskModel> rows = SystemDownloadTaskTable.query(selection, args);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * deleteAll returns true even when the table is already empty, and queryAll returns null, not
     * an empty list, when there are no rows.
     */
    @Before
    public void empty() {
        assertTrue(SystemDownloadTaskTable.deleteAll());
        assertNull(SystemDownloadTaskTable.queryAll());
    }

    @Test
    public void singleRecordRoundTrip() {
        // A null extra is stored and read back as null.
        assertTrue(SystemDownloadTaskTable.insert(task(11, "http://h/a.apk", 0, null)));
        SystemDownloadTaskModel row = only(null);
        assertEquals(11, row.id);
        assertEquals("http://h/a.apk", row.url);
        assertNull(row.extra);
        assertEquals(1011, row.time);
        // The same download recorded twice: refused, the first row stays.
        assertFalse(SystemDownloadTaskTable.insert(task(11, "http://h/dup.apk", 0, null)));
        // A null model is refused with false rather than an exception.
        assertFalse(SystemDownloadTaskTable.insert((SystemDownloadTaskModel) null));

        // replace overwrites the row that has the same id instead of refusing it as insert does.
        assertTrue(SystemDownloadTaskTable.replace(task(11, "http://h/b.apk", 0, "x")));
        // The id is given as a long here and as an int below; both bind and find the row.
        assertEquals("http://h/b.apk", only("id=?", 11L).url);
        // Only the named column is written.
        assertTrue(SystemDownloadTaskTable.update(task(11, "http://h/ignored", 0, "y"), new String[]{"extra"}, "id=?", 11));
        row = only("id=?", 11);
        assertEquals("http://h/b.apk", row.url);
        assertEquals("y", row.extra);
        // updateByPrimaryKey writes every column of the row whose id matches; for id 99 there is
        // no such row, so it returns false.
        assertTrue(SystemDownloadTaskTable.updateByPrimaryKey(task(11, "http://h/c.apk", 1, "z")));
        assertFalse(SystemDownloadTaskTable.updateByPrimaryKey(task(99, "http://h/none", 1, null)));
        // A Boolean argument binds as 1.
        assertEquals("http://h/c.apk", only("type=?", true).url);

        // Deleting an id that is not there returns false, and the matching delete returns true.
        assertFalse(SystemDownloadTaskTable.deleteByPrimaryKey(task(99, null, 0, null)));
        assertTrue(SystemDownloadTaskTable.deleteByPrimaryKey(task(11, null, 0, null)));
        // After the delete the query finds nothing and, like queryAll, returns null.
        assertNull(SystemDownloadTaskTable.query("id=?", 11));
        // A selection naming an unknown column gives -1 instead of throwing.
        assertEquals(-1, SystemDownloadTaskTable.delete("no_such_column=?", 1));
    }

    @Test
    public void batchesAreAllOrNothing() {
        // Id 1 appears twice in the batch, so the whole insert fails and rows 1 and 2 are not kept
        // either, as the null below shows.
        assertFalse(SystemDownloadTaskTable.insert(Arrays.asList(task(1, "a", 0, null), task(2, "b", 0, null), task(1, "a2", 0, null))));
        assertNull(SystemDownloadTaskTable.queryAll());
        // An empty batch counts as a failure, not as a success with nothing to do.
        assertFalse(SystemDownloadTaskTable.insert(Collections.<SystemDownloadTaskModel>emptyList()));

        assertTrue(SystemDownloadTaskTable.insert(Arrays.asList(task(1, "a", 0, null), task(2, "b", 0, null), task(3, "c", 1, null))));
        // insertAndGet returns the model as stored, here the row with url "d".
        assertEquals("d", SystemDownloadTaskTable.insertAndGet(task(4, "d", 1, "e")).url);
        try {
            // A taken id makes insertAndGet throw SQLiteConstraintException, unlike insert's
            // false, and the check below shows no transaction is left open.
            SystemDownloadTaskTable.insertAndGet(task(4, "d2", 1, null));
            fail("the id is taken");
        } catch (SQLiteConstraintException expected) {
            assertFalse(DatabaseManager.getDatabase().inTransaction());
        }
        // Row 3 is overwritten and row 5 is added, so the ids are now 1 to 5, five rows.
        assertTrue(SystemDownloadTaskTable.replace(Arrays.asList(task(3, "c2", 1, null), task(5, "f", 1, null))));
        assertEquals(5, SystemDownloadTaskTable.queryAll().size());
        // The arguments are selection, selection args, order and limit; "id DESC" with limit "1"
        // returns only the highest id, 5.
        assertEquals(5, SystemDownloadTaskTable.query(null, null, "id DESC", "1").get(0).id);

        // Two rows match: both change, but it is not the single update asked for.
        assertFalse(SystemDownloadTaskTable.update(task(0, null, 7, null), new String[]{"type"}, "type=?", 0));
        assertEquals(2, SystemDownloadTaskTable.query("type=?", 7).size());
        // One id of three is absent.
        assertEquals(2, SystemDownloadTaskTable.updateByPrimaryKey(Arrays.asList(task(1, "a3", 7, null), task(9, "x", 7, null), task(2, "b3", 7, null))));
        assertEquals("a3", only("id=?", 1).url);
        // A failure part-way rolls the batch back and reports no row.
        assertEquals(0, SystemDownloadTaskTable.updateByPrimaryKey(Arrays.asList(task(1, "a4", 7, null), null)));
        assertEquals("a3", only("id=?", 1).url);

        // delete returns the number of rows removed: ids 1 and 2, both type 7, leaving 3, 4 and 5.
        assertEquals(2, SystemDownloadTaskTable.delete("type=?", 7));
        assertEquals(3, SystemDownloadTaskTable.queryAll().size());
    }
}
