/*
 * Stores a news article model in a Realm table of nine columns: a string id that validateTable
 * requires as the primary key, a Long date and seven more strings. The nested column-info type
 * looks up each field's column index by name once, and every getter and setter reads or writes the
 * Row from proxyState at those indices. The static helpers give the expected schema, check an
 * existing table against it, and copy or update unmanaged objects into a realm. A shared cache map
 * makes sure one source object gets one managed proxy. Equality and hashing use where the row
 * lives (the values the code calls path or realmName, the table name and the row index), not the
 * field values.
 */
package io.realm;

import com.cysanix.football.data.news.model.NewsArticle;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsArticleRealmProxy extends NewsArticle
    implements RealmObjectProxy, NewsArticleRealmProxyInterface {

    /**
     * Holds one column index per model field. The table constructor resolves each index by field
     * name and expected type. The copy constructor and the two-argument a(...) duplicate them.
     * Adding a field needs four changes together: a new index field, a lookup in the first
     * constructor, a line in the copy method, and a higher count passed to super.
     */
    static final class NewsArticleColumnInfo extends ColumnInfo {
        long idIndex;
        long sourceIdIndex;
        long dateIndex;
        long titleIndex;
        long imageUrlIndex;
        long contentIndex;
        long blurbIndex;
        long articleUrlIndex;
        long videoUrlIndex;

        NewsArticleColumnInfo(SharedRealm realm, Table table) {
            // The 9 must match the nine lookups below, the nine names in FIELD_NAMES and the nine
            // builder calls in createExpectedObjectSchemaInfo.
            super(9);
            this.idIndex = this.a(table, "id", RealmFieldType.STRING);
            this.sourceIdIndex = this.a(table, "sourceId", RealmFieldType.STRING);
            this.dateIndex = this.a(table, "date", RealmFieldType.INTEGER);
            this.titleIndex = this.a(table, "title", RealmFieldType.STRING);
            this.imageUrlIndex = this.a(table, "imageUrl", RealmFieldType.STRING);
            this.contentIndex = this.a(table, "content", RealmFieldType.STRING);
            this.blurbIndex = this.a(table, "blurb", RealmFieldType.STRING);
            this.articleUrlIndex = this.a(table, "articleUrl", RealmFieldType.STRING);
            this.videoUrlIndex = this.a(table, "videoUrl", RealmFieldType.STRING);
        }

        NewsArticleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Fills this instance's index fields from src through the same copy routine overridden
            // below.
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new NewsArticleColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NewsArticleColumnInfo src = (NewsArticleColumnInfo) rawSrc;
            final NewsArticleColumnInfo dst = (NewsArticleColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.sourceIdIndex = src.sourceIdIndex;
            dst.dateIndex = src.dateIndex;
            dst.titleIndex = src.titleIndex;
            dst.imageUrlIndex = src.imageUrlIndex;
            dst.contentIndex = src.contentIndex;
            dst.blurbIndex = src.blurbIndex;
            dst.articleUrlIndex = src.articleUrlIndex;
            dst.videoUrlIndex = src.videoUrlIndex;
        }
    }

    /**
     * Built once, when the class initializes, and then returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Field names in the same order as the column-info lookups and the schema builder. The list is
     * wrapped as unmodifiable, so callers that try to change it get UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("sourceId");
        fieldNames.add("date");
        fieldNames.add("title");
        fieldNames.add("imageUrl");
        fieldNames.add("content");
        fieldNames.add("blurb");
        fieldNames.add("articleUrl");
        fieldNames.add("videoUrl");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until c() runs. Every accessor, and also equals and hashCode,
     * dereferences proxyState, so c() must come first.
     */
    private NewsArticleColumnInfo columnInfo;
    private ProxyState<NewsArticle> proxyState;

    /**
     * Package-private, so new proxies come from code in io.realm, such as copyOrUpdate below.
     */
    NewsArticleRealmProxy() {
        proxyState.f();
    }

    @Override
    @SuppressWarnings("cast")
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NewsArticleColumnInfo) context.c();
        this.proxyState = new ProxyState<NewsArticle>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$id() {
        // Each getter calls proxyState.a().e() first and then reads the Row from proxyState.b() at
        // the column index held in columnInfo. The string getters return what Row.k gives for that
        // index.
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * This setter never writes the id column. When proxyState.e() is true the value is dropped;
     * otherwise it throws even if the value equals the stored id. The id is written only when the
     * row is created: copy passes realmGet$id() to realm.a(...).
     */
    @Override
    public void realmSet$id(String value) {
        // the primary key is ignored while the object is being constructed and cannot be changed afterwards
        if (!this.proxyState.e()) {
            this.proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$sourceId() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.sourceIdIndex);
    }

    @Override
    public void realmSet$sourceId(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            // A null value takes an overload with no value argument in both branches, so null is
            // never passed to a value-taking write.
            if (value == null) {
                row.b().a(columnInfo.sourceIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.sourceIdIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                // On this path, null goes through Row.c(index) and non-null through Row.a(index,
                // value).
                this.proxyState.b().c(columnInfo.sourceIdIndex);
            } else {
                this.proxyState.b().a(columnInfo.sourceIdIndex, value);
            }
        }
    }

    @Override
    public Long realmGet$date() {
        this.proxyState.a().e();
        if (this.proxyState.b().b(columnInfo.dateIndex)) {
            return null;
        }
        return this.proxyState.b().f(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(Long value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.dateIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.dateIndex);
            } else {
                this.proxyState.b().a(columnInfo.dateIndex, value);
            }
        }
    }

    @Override
    public String realmGet$title() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.titleIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.titleIndex);
            } else {
                this.proxyState.b().a(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String realmGet$imageUrl() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.imageUrlIndex);
    }

    @Override
    public void realmSet$imageUrl(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.imageUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.imageUrlIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.imageUrlIndex);
            } else {
                this.proxyState.b().a(columnInfo.imageUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$content() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.contentIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.contentIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.contentIndex);
            } else {
                this.proxyState.b().a(columnInfo.contentIndex, value);
            }
        }
    }

    @Override
    public String realmGet$blurb() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.blurbIndex);
    }

    @Override
    public void realmSet$blurb(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.blurbIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.blurbIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.blurbIndex);
            } else {
                this.proxyState.b().a(columnInfo.blurbIndex, value);
            }
        }
    }

    @Override
    public String realmGet$articleUrl() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.articleUrlIndex);
    }

    @Override
    public void realmSet$articleUrl(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.articleUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.articleUrlIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.articleUrlIndex);
            } else {
                this.proxyState.b().a(columnInfo.articleUrlIndex, value);
            }
        }
    }

    @Override
    public String realmGet$videoUrl() {
        this.proxyState.a().e();
        return this.proxyState.b().k(columnInfo.videoUrlIndex);
    }

    @Override
    public void realmSet$videoUrl(String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.c()) {
                return;
            }
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.videoUrlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.videoUrlIndex, row.c(), value, true);
            }
        } else {
            this.proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.videoUrlIndex);
            } else {
                this.proxyState.b().a(columnInfo.videoUrlIndex, value);
            }
        }
    }

    /**
     * Declares the expected "NewsArticle" schema with one builder call per field, in FIELD_NAMES
     * order. Only id gets true for the first two flags. Every other field, the INTEGER date
     * included, passes false three times.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NewsArticle");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("sourceId", RealmFieldType.STRING, false, false, false);
        builder.a("date", RealmFieldType.INTEGER, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("imageUrl", RealmFieldType.STRING, false, false, false);
        builder.a("content", RealmFieldType.STRING, false, false, false);
        builder.a("blurb", RealmFieldType.STRING, false, false, false);
        builder.a("articleUrl", RealmFieldType.STRING, false, false, false);
        builder.a("videoUrl", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks the stored "class_NewsArticle" table against this model before use. The checks run in
     * order: the table exists, the column count, the primary key, and then for each field its
     * presence, its type and a table.a(index) check. The first failure throws
     * RealmMigrationNeededException carrying sharedRealm.g() and a message. On success it returns
     * column indices resolved against this table.
     */
    public static NewsArticleColumnInfo validateTable(SharedRealm sharedRealm,
                                                    boolean allowExtraColumns) {
        if (!sharedRealm.a("class_NewsArticle")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "The 'NewsArticle' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_NewsArticle");
        final long columnCount = table.c();
        // Example: 8 columns always throws. 10 columns throws when allowExtraColumns is false, and
        // only logs a warning and goes on when it is true.
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.g(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Maps every column, extra ones included, from name to type. The checks below look fields
        // up by name, so column order does not matter; if two columns share a name, the later one
        // replaces the earlier in the map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the primary-key checks because the next comparison needs idIndex from this
        // table.
        final NewsArticleColumnInfo columnInfo = new NewsArticleColumnInfo(sharedRealm, table);

        if (!table.e()) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary-key column (table.d()) must be the column found for id. If it is
        // not, the message names the column that currently holds the key.
        if (table.d() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Primary Key annotation definition was changed, from field " + table.b(table.d()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only id also needs table.j(...) to be true, for the column found by the name "id".
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // From here, each remaining field gets the same three checks: present, correct type, and
        // table.a(index) true. Only date is expected to be INTEGER; the rest must be STRING.
        if (!columnTypes.containsKey("sourceId")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'sourceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sourceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'sourceId' in existing Realm file.");
        }
        if (!table.a(columnInfo.sourceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'sourceId' is required. Either set @Required to field 'sourceId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'Long' for field 'date' in existing Realm file.");
        }
        if (!table.a(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'date' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.a(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'imageUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'imageUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.imageUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'imageUrl' is required. Either set @Required to field 'imageUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.a(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blurb")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'blurb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blurb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'blurb' in existing Realm file.");
        }
        if (!table.a(columnInfo.blurbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'blurb' is required. Either set @Required to field 'blurb' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("articleUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'articleUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("articleUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'articleUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.articleUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'articleUrl' is required. Either set @Required to field 'articleUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Missing field 'videoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Invalid type 'String' for field 'videoUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.videoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.g(), "Field 'videoUrl' is required. Either set @Required to field 'videoUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all nine fields passed every check.
        return columnInfo;
    }

    /**
     * Returns a managed NewsArticle for object. It rejects proxies whose realm c field differs
     * from this realm's. It returns the object itself if it already lives in a realm with equal
     * f(), and returns a cached proxy if one exists. With update set, it looks up an existing row
     * by id. Example: update is true and the id "a1" has no row, so rowIndex is -1, update becomes
     * false, and copy inserts a new row.
     */
    public static NewsArticle copyOrUpdate(Realm realm, NewsArticle object,
                                            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final boolean isProxy = object instanceof RealmObjectProxy;

        if (isProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.d().a() != null) {
                final BaseRealm otherRealm = proxy.d().a();
                // The message ties a mismatch here to an object from another thread's realm. The
                // check runs before the same-realm shortcut below.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
            }
        }

        if (isProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Already managed by a realm whose f() equals this one's, so the object is returned as
            // is, with no copy and no cache entry.
            if (proxy.d().a() != null && proxy.d().a().f().equals(realm.f())) {
                return object;
            }
        }

        NewsArticle realmObject = null;
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is checked before any table lookup. Within one run of copying, the same source
        // object always maps to the same proxy.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (NewsArticle) cachedProxy;
        } else if (update) {
            final Table table = realm.c(NewsArticle.class);
            long pkColumnIndex = table.d();
            String value = ((NewsArticleRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            // A null id is searched with table.k(pkColumnIndex), and any other id with
            // table.a(pkColumnIndex, value).
            if (value == null) {
                rowIndex = table.k(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // A row index of -1 means no row holds this id.
            if (rowIndex != -1L) {
                try {
                    // The values given to objectContext.a(...) are what c() later reads, so they
                    // must be set before the proxy is constructed. The finally block calls
                    // objectContext.f() even if construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.c(NewsArticle.class), false, Collections.<String> emptyList());
                    realmObject = new NewsArticleRealmProxy();
                    // The proxy is cached before its fields are updated, so later references to
                    // the same source resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No matching row, so the code falls through to copy, which inserts a new row with
                // this id.
                update = false;
            }
        }

        if (update) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Inserts a new row for newObject, unless the cache already holds a proxy for it. The id goes
     * to realm.a(...) when the row is created, because realmSet$id never stores a value. The eight
     * other fields are then copied through the setters.
     */
    public static NewsArticle copy(Realm realm, NewsArticle newObject, boolean update,
                                    Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NewsArticle) cachedRealmObject;
        }

        NewsArticleRealmProxyInterface realmSource = (NewsArticleRealmProxyInterface) newObject;
        NewsArticle realmObject = realm.a(NewsArticle.class,
            ((NewsArticleRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // Cached right after creation and before the fields are copied, in the same order
        // copyOrUpdate uses.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        NewsArticleRealmProxyInterface realmObjectTarget = (NewsArticleRealmProxyInterface) realmObject;

        realmObjectTarget.realmSet$sourceId(realmSource.realmGet$sourceId());
        realmObjectTarget.realmSet$date(realmSource.realmGet$date());
        realmObjectTarget.realmSet$title(realmSource.realmGet$title());
        realmObjectTarget.realmSet$imageUrl(realmSource.realmGet$imageUrl());
        realmObjectTarget.realmSet$content(realmSource.realmGet$content());
        realmObjectTarget.realmSet$blurb(realmSource.realmGet$blurb());
        realmObjectTarget.realmSet$articleUrl(realmSource.realmGet$articleUrl());
        realmObjectTarget.realmSet$videoUrl(realmSource.realmGet$videoUrl());
        return realmObject;
    }

    /**
     * Overwrites the eight non-key fields of an existing managed object with the source's values,
     * nulls included, so a null in the source clears the stored value. The id is left as it is.
     */
    static NewsArticle update(Realm realm, NewsArticle realmObject, NewsArticle newObject, Map<RealmModel, RealmObjectProxy> cache) {
        NewsArticleRealmProxyInterface realmObjectTarget = (NewsArticleRealmProxyInterface) realmObject;
        NewsArticleRealmProxyInterface realmObjectSource = (NewsArticleRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$sourceId(realmObjectSource.realmGet$sourceId());
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$imageUrl(realmObjectSource.realmGet$imageUrl());
        realmObjectTarget.realmSet$content(realmObjectSource.realmGet$content());
        realmObjectTarget.realmSet$blurb(realmObjectSource.realmGet$blurb());
        realmObjectTarget.realmSet$articleUrl(realmObjectSource.realmGet$articleUrl());
        realmObjectTarget.realmSet$videoUrl(realmObjectSource.realmGet$videoUrl());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NewsArticle = proxy[");
        stringBuilder.append("{id:");
        // Each getter with a non-null result is called twice, once to test it and once to append
        // it. A null value prints as the text null.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceId:");
        stringBuilder.append(realmGet$sourceId() != null ? realmGet$sourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUrl:");
        stringBuilder.append(realmGet$imageUrl() != null ? realmGet$imageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blurb:");
        stringBuilder.append(realmGet$blurb() != null ? realmGet$blurb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleUrl:");
        stringBuilder.append(realmGet$articleUrl() != null ? realmGet$articleUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int. Example: 4294967299 >>> 32 is 1, 4294967299 ^
        // 1 is 4294967298, and the cast to int keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain NewsArticle, or any other type, is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        NewsArticleRealmProxy aNewsArticle = (NewsArticleRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aNewsArticle.proxyState.a().f();
        // A null-safe comparison: two null paths count as equal, and one null against one non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aNewsArticle.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test: the same path and table but a different row index means different
        // objects.
        if (proxyState.b().c() != aNewsArticle.proxyState.b().c()) return false;

        return true;
    }

    /**
     * The same "class_"-prefixed literal that validateTable looks up and opens.
     */
    public static String getTableName() {
        return "class_NewsArticle";
    }

}
