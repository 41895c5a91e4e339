/*
 * Maps UserEntity objects to and from rows of the users table in a SQLite database managed by
 * Room. Writes go through two adapters built once in the constructor: one for insert-or-replace
 * and one for update keyed on userId. Each adapter binds the eleven fields by position, sends the
 * timestamp through a shared TimestampConverter and stores loyal as 0/1. Reads prepare a
 * statement, look up each column index by name and rebuild entities field by field, failing when
 * the timestamp converts to null. The suspending methods pass their work to
 * DBUtil.performSuspending, with writes in a transaction and reads on a read-only connection; one
 * query instead returns LiveData that refreshes when the users table changes.
 */
package com.valnotra.reader.data.local.dao.user;

import androidx.lifecycle.LiveData;

import com.valnotra.reader.data.local.converter.TimestampConverter;
import com.valnotra.reader.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.room.EntityInsertAdapter;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.sqlite.SQLiteStatement;
import kotlin.reflect.KClass;
import kotlin.collections.CollectionsKt;
import androidx.room.EntityDeleteOrUpdateAdapter;

/**
 * Concrete data access object extending UserDao. It holds the database handle plus one insert
 * adapter and one update adapter, and both adapters are reused for every call.
 */
public final class UserDao_Impl extends UserDao {
  /**
   * Shared companion instance, built through the overload that takes a DefaultConstructorMarker;
   * it exposes getRequiredConverters.
   */
  public static final UserDao_Impl.Companion Companion = new UserDao_Impl.Companion(null);
  /**
   * Database for every operation. The suspending methods run their blocks on its connections, and
   * the observable query registers with its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by both insert methods; it owns the INSERT text and the binding of one entity to
   * its eleven placeholders.
   */
  private final EntityInsertAdapter<UserEntity> __insertAdapterOfUserEntity;

  /**
   * One converter instance shared by both adapters and all four read queries. It turns the
   * entity's Date into a number for column 6 and turns that number back into a Date on read.
   */
  private final TimestampConverter __timestampConverter = new TimestampConverter();

  /**
   * Adapter used by update; here it only issues the UPDATE statement defined below, never a
   * delete.
   */
  private final EntityDeleteOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  /**
   * The adapters are built here, so their SQL text and bind code stay fixed for the life of this
   * DAO instance.
   */
  public UserDao_Impl(RoomDatabase database) {
    super();
    this.__db = database;
    this.__insertAdapterOfUserEntity = new EntityInsertAdapter<UserEntity>() {
      @Override
      public final String createQuery() {
        // INSERT OR REPLACE deletes a row whose key collides and writes the new row in its place.
        // nullif(?, 0) turns a bound userId of 0 into NULL, so the database can pick the key when
        // the column is an integer primary key. For example, userId 0 is stored under a fresh id,
        // while userId 42 overwrites any existing row 42. Placeholder order must match the column
        // list.
        return "INSERT OR REPLACE INTO `users` (`userId`,`externalId`,`email`,`fullName`,`analyticsId`,`timestamp`,`kindleName`,`birthDate`,`bio`,`facebookName`,`loyal`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected final void bind(SQLiteStatement statement, UserEntity entity) {
        // Index 1 always gets the primitive userId, 0 included; the nullif in the SQL handles the
        // 0 case.
        statement.bindLong(1, entity.getUserId());
        // Each nullable text field binds NULL explicitly instead of passing null to bindText.
        // Positions 2 to 10 follow the column order of the INSERT list, so reordering columns
        // means renumbering these binds.
        String string = entity.getExternalId();
        if (string == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, string);
        }
        string = entity.getEmail();
        if (string == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, string);
        }
        string = entity.getFullName();
        if (string == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, string);
        }
        string = entity.getAnalyticsId();
        if (string == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, string);
        }
        // The Date goes through the shared converter, and a null result stores NULL in the
        // timestamp column. The read paths throw if converting that column back yields no Date.
        Number number = UserDao_Impl.this.__timestampConverter.toTimestamp(entity.getTimestamp());
        if (number == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, number.longValue());
        }
        string = entity.getKindleName();
        if (string == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, string);
        }
        // birthDate is already a Long and is stored as it is, without the converter.
        Long birthDate = entity.getBirthDate();
        if (birthDate == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, birthDate);
        }
        string = entity.getBio();
        if (string == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, string);
        }
        string = entity.getFacebookName();
        if (string == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, string);
        }
        // Booleans are stored as 0/1 integers
        Boolean bool = entity.getLoyal();
        // Example: true binds 1, false binds 0, and null binds NULL. The number variable is reused
        // here to hold the boxed 0/1 value.
        if (bool != null) {
          number = Integer.valueOf(bool ? 1 : 0);
        } else {
          number = null;
        }
        if (number == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, number.intValue());
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeleteOrUpdateAdapter<UserEntity>() {
      @Override
      public final String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail this statement with an error instead
        // of replacing rows. The row is found by the WHERE userId, so an entity whose userId
        // matches no row changes nothing.
        return "UPDATE OR ABORT `users` SET `userId` = ?,`externalId` = ?,`email` = ?,`fullName` = ?,`analyticsId` = ?,`timestamp` = ?,`kindleName` = ?,`birthDate` = ?,`bio` = ?,`facebookName` = ?,`loyal` = ? WHERE `userId` = ?";
      }

      @Override
      protected final void bind(SQLiteStatement statement, UserEntity entity) {
        // Positions 1 to 11 are bound as in the insert adapter, except that userId is bound
        // plainly, with no nullif in this SQL.
        statement.bindLong(1, entity.getUserId());
        String string = entity.getExternalId();
        if (string == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, string);
        }
        string = entity.getEmail();
        if (string == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, string);
        }
        string = entity.getFullName();
        if (string == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, string);
        }
        string = entity.getAnalyticsId();
        if (string == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, string);
        }
        Number number = UserDao_Impl.this.__timestampConverter.toTimestamp(entity.getTimestamp());
        if (number == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, number.longValue());
        }
        String kindleName = entity.getKindleName();
        if (kindleName == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, kindleName);
        }
        Long birthDate = entity.getBirthDate();
        if (birthDate == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, birthDate);
        }
        String bio = entity.getBio();
        if (bio == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, bio);
        }
        String facebookName = entity.getFacebookName();
        if (facebookName == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, facebookName);
        }
        Boolean bool = entity.getLoyal();
        if (bool != null) {
          number = Integer.valueOf(bool ? 1 : 0);
        } else {
          number = null;
        }
        if (number == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, number.intValue());
        }
        // The twelfth placeholder is the WHERE key. It repeats userId, so the key column is set to
        // its own value and cannot be changed through this method.
        statement.bindLong(12, entity.getUserId());
      }
    };
  }

  @Override
  protected final Object insert(final UserEntity user, Continuation<? super Long> $completion) {
    // The false and true arguments ask for a writable connection inside a transaction. The result
    // is the row id from insertAndReturnId, delivered through the continuation.
    return DBUtil.performSuspending(this.__db, false, true, _connection -> {
      return this.__insertAdapterOfUserEntity.insertAndReturnId(_connection, user);
    }, $completion);
  }

  @Override
  public final Object insert(final List<? extends UserEntity> entities, Continuation<? super List<Long>> $completion) {
    // The whole list is written in one transaction, so an exception partway through rolls back the
    // rows already written by this call. The returned ids follow the order of the given entities.
    return DBUtil.performSuspending(this.__db, false, true, _connection -> {
      return this.__insertAdapterOfUserEntity.insertAndReturnIdsList(_connection, entities);
    }, $completion);
  }

  @Override
  public final Object update(final UserEntity user, Continuation<? super Unit> $completion) {
    // Runs the single UPDATE in a write transaction. The block returns Unit because nothing from
    // handle is passed back to the caller.
    Object $result = DBUtil.performSuspending(this.__db, false, true, _connection -> {
      this.__updateAdapterOfUserEntity.handle(_connection, user);
      return Unit.INSTANCE;
    }, $completion);
    // In continuation-passing form, a suspended call must return the COROUTINE_SUSPENDED marker
    // unchanged so the caller knows the result comes later. Otherwise the work has finished and
    // Unit is returned.
    return ($result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? $result : Unit.INSTANCE;
  }

  @Override
  public final Object getCurrentUser(Continuation<? super List<UserEntity>> $completion) {
    // Uses a read-only connection with no transaction. The query sorts newest timestamp first and
    // keeps one row, so the list is empty for an empty table and otherwise holds exactly one user.
    return DBUtil.performSuspending(this.__db, true, false, _connection -> {
      String sql = "SELECT * FROM users ORDER BY timestamp DESC LIMIT 1;";
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        // Columns are looked up by name, so the table's physical column order does not matter. A
        // missing column throws here before any row is read.
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        int _columnIndexOfAnalyticsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analyticsId");
        int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        int _columnIndexOfKindleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kindleName");
        int _columnIndexOfBirthDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthDate");
        int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        int _columnIndexOfFacebookName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facebookName");
        int _columnIndexOfLoyal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loyal");
        List<UserEntity> _result = new ArrayList<>();
        // step() moves to the next row and returns false when no rows are left; with LIMIT 1 this
        // loop runs at most once.
        while (_stmt.step()) {
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          String _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId);
          }
          String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          String _tmpAnalyticsId;
          if (_stmt.isNull(_columnIndexOfAnalyticsId)) {
            _tmpAnalyticsId = null;
          } else {
            _tmpAnalyticsId = _stmt.getText(_columnIndexOfAnalyticsId);
          }
          // A NULL timestamp column becomes a null Long before it reaches the converter.
          Long _tmpTimestamp = _stmt.isNull(_columnIndexOfTimestamp) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfTimestamp));
          TimestampConverter _tmp = __timestampConverter;
          Date date = _tmp.fromTimestamp(_tmpTimestamp);
          // UserEntity needs a non-null Date, so a null conversion aborts the whole query. The
          // finally block below still closes the statement.
          if (date == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          String _tmpKindleName = _stmt.isNull(_columnIndexOfKindleName) ? null : _stmt.getText(_columnIndexOfKindleName);
          Long _tmpBirthDate = _stmt.isNull(_columnIndexOfBirthDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfBirthDate));
          String _tmpBio = _stmt.isNull(_columnIndexOfBio) ? null : _stmt.getText(_columnIndexOfBio);
          String _tmpFacebookName = _stmt.isNull(_columnIndexOfFacebookName) ? null : _stmt.getText(_columnIndexOfFacebookName);
          // loyal is read as a long and narrowed to int, and any nonzero value means true. For
          // example, 1 gives true, 0 gives false and NULL gives null.
          Integer _tmp_1 = _stmt.isNull(_columnIndexOfLoyal) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLoyal));
          Boolean _tmpLoyal = (_tmp_1 == null) ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
          // Constructor arguments follow the same field order as the column list used by the
          // adapters.
          UserEntity userEntity = new UserEntity(_tmpUserId, _tmpExternalId, _tmpEmail, _tmpFullName, _tmpAnalyticsId, date, _tmpKindleName, _tmpBirthDate, _tmpBio, _tmpFacebookName, _tmpLoyal);
          _result.add(userEntity);
        }
        return _result;
      } finally {
        // Runs on both the normal and the throwing path, so a failed conversion or a missing
        // column does not leave the statement open.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public final LiveData<List<UserEntity>> getCurrentUserObservable() {
    // This table list tells the invalidation tracker which writes should make the query run again.
    String[] tableNames = new String[1];
    tableNames[0] = "users";
    // false means the query block is not wrapped in a transaction. The LiveData runs the block
    // when it is observed and again after changes to users, each time emitting a list of zero or
    // one user. The mapping below repeats the one in getCurrentUser.
    return this.__db.getInvalidationTracker().createLiveData(tableNames, false, _connection -> {
      String sql = "SELECT * FROM users ORDER BY timestamp DESC LIMIT 1;";
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        int _columnIndexOfAnalyticsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analyticsId");
        int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        int _columnIndexOfKindleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kindleName");
        int _columnIndexOfBirthDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthDate");
        int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        int _columnIndexOfFacebookName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facebookName");
        int _columnIndexOfLoyal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loyal");
        List<UserEntity> _result = new ArrayList<>();
        while (_stmt.step()) {
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          String _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId);
          }
          String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          String _tmpAnalyticsId;
          if (_stmt.isNull(_columnIndexOfAnalyticsId)) {
            _tmpAnalyticsId = null;
          } else {
            _tmpAnalyticsId = _stmt.getText(_columnIndexOfAnalyticsId);
          }
          Long _tmpTimestamp = _stmt.isNull(_columnIndexOfTimestamp) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfTimestamp));
          TimestampConverter _tmp = __timestampConverter;
          // As in getCurrentUser, a null Date ends this run with IllegalStateException instead of
          // emitting a partial row.
          Date date = _tmp.fromTimestamp(_tmpTimestamp);
          if (date == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          String _tmpKindleName = _stmt.isNull(_columnIndexOfKindleName) ? null : _stmt.getText(_columnIndexOfKindleName);
          Long _tmpBirthDate = _stmt.isNull(_columnIndexOfBirthDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfBirthDate));
          String _tmpBio = _stmt.isNull(_columnIndexOfBio) ? null : _stmt.getText(_columnIndexOfBio);
          String _tmpFacebookName = _stmt.isNull(_columnIndexOfFacebookName) ? null : _stmt.getText(_columnIndexOfFacebookName);
          Integer _tmp_1 = _stmt.isNull(_columnIndexOfLoyal) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLoyal));
          Boolean _tmpLoyal = (_tmp_1 == null) ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
          UserEntity userEntity = new UserEntity(_tmpUserId, _tmpExternalId, _tmpEmail, _tmpFullName, _tmpAnalyticsId, date, _tmpKindleName, _tmpBirthDate, _tmpBio, _tmpFacebookName, _tmpLoyal);
          _result.add(userEntity);
        }
        return _result;
      } finally {
        // Closes the prepared statement on every run, because each refresh prepares a new one.
        _stmt.close();
      }
    });
  }

  @Override
  public final Object getUserByEmail(final String email, Continuation<? super UserEntity> $completion) {
    // Read-only connection with no transaction, like the other lookups.
    return DBUtil.performSuspending(this.__db, true, false, _connection -> {
      // There is no ORDER BY, so when several rows share this email the query does not fix which
      // one LIMIT 1 returns.
      String sql = "SELECT * FROM users WHERE email = ? LIMIT 1";
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        // The email is bound to the only placeholder. Under SQL equality, rows with a NULL email
        // never match.
        _stmt.bindText(1, email);
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        int _columnIndexOfAnalyticsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analyticsId");
        int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        int _columnIndexOfKindleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kindleName");
        int _columnIndexOfBirthDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthDate");
        int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        int _columnIndexOfFacebookName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facebookName");
        int _columnIndexOfLoyal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loyal");
        // Starts as null and is set only when step() finds a row, so an email with no match
        // returns null rather than throwing.
        UserEntity userEntity = null;
        // An if rather than a loop: at most one row is read, which matches LIMIT 1.
        if (_stmt.step()) {
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          String _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId);
          }
          String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          String _tmpAnalyticsId;
          if (_stmt.isNull(_columnIndexOfAnalyticsId)) {
            _tmpAnalyticsId = null;
          } else {
            _tmpAnalyticsId = _stmt.getText(_columnIndexOfAnalyticsId);
          }
          Long _tmpTimestamp = _stmt.isNull(_columnIndexOfTimestamp) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfTimestamp));
          TimestampConverter _tmp = __timestampConverter;
          Date date = _tmp.fromTimestamp(_tmpTimestamp);
          // The timestamp rule of the other reads applies here too: an existing row whose Date
          // converts to null makes the lookup throw instead of returning null.
          if (date == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          String _tmpKindleName = _stmt.isNull(_columnIndexOfKindleName) ? null : _stmt.getText(_columnIndexOfKindleName);
          Long _tmpBirthDate = _stmt.isNull(_columnIndexOfBirthDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfBirthDate));
          String _tmpBio = _stmt.isNull(_columnIndexOfBio) ? null : _stmt.getText(_columnIndexOfBio);
          String _tmpFacebookName = _stmt.isNull(_columnIndexOfFacebookName) ? null : _stmt.getText(_columnIndexOfFacebookName);
          Integer _tmp_1 = _stmt.isNull(_columnIndexOfLoyal) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLoyal));
          Boolean _tmpLoyal = (_tmp_1 == null) ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
          userEntity = new UserEntity(_tmpUserId, _tmpExternalId, _tmpEmail, _tmpFullName, _tmpAnalyticsId, date, _tmpKindleName, _tmpBirthDate, _tmpBio, _tmpFacebookName, _tmpLoyal);
        }
        return userEntity;
      } finally {
        // Closes the statement whether a row was found, none was found or the conversion threw.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public final Object getUserByExternalId(final String externalId, Continuation<? super UserEntity> $completion) {
    // Same read-only pattern as getUserByEmail, keyed on externalId instead of email.
    return DBUtil.performSuspending(this.__db, true, false, _connection -> {
      // As with email, several rows with the same externalId leave the chosen row up to the
      // database, since the query has no ORDER BY.
      String sql = "SELECT * FROM users WHERE externalId = ? LIMIT 1";
      SQLiteStatement _stmt = _connection.prepare(sql);
      try {
        // A row whose externalId is NULL never matches this equality test, so such users cannot be
        // found through this method.
        _stmt.bindText(1, externalId);
        int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        int _columnIndexOfExternalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "externalId");
        int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        int _columnIndexOfFullName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fullName");
        int _columnIndexOfAnalyticsId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analyticsId");
        int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        int _columnIndexOfKindleName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "kindleName");
        int _columnIndexOfBirthDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthDate");
        int _columnIndexOfBio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bio");
        int _columnIndexOfFacebookName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "facebookName");
        int _columnIndexOfLoyal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loyal");
        // Stays null when nothing matches; callers must handle a null result.
        UserEntity userEntity = null;
        if (_stmt.step()) {
          long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          String _tmpExternalId;
          if (_stmt.isNull(_columnIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _stmt.getText(_columnIndexOfExternalId);
          }
          String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          String _tmpFullName;
          if (_stmt.isNull(_columnIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _stmt.getText(_columnIndexOfFullName);
          }
          String _tmpAnalyticsId;
          if (_stmt.isNull(_columnIndexOfAnalyticsId)) {
            _tmpAnalyticsId = null;
          } else {
            _tmpAnalyticsId = _stmt.getText(_columnIndexOfAnalyticsId);
          }
          Long _tmpTimestamp = _stmt.isNull(_columnIndexOfTimestamp) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfTimestamp));
          TimestampConverter _tmp = __timestampConverter;
          Date date = _tmp.fromTimestamp(_tmpTimestamp);
          // Fails the lookup when the stored timestamp cannot become a Date, as in the other
          // reads.
          if (date == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          String _tmpKindleName = _stmt.isNull(_columnIndexOfKindleName) ? null : _stmt.getText(_columnIndexOfKindleName);
          Long _tmpBirthDate = _stmt.isNull(_columnIndexOfBirthDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfBirthDate));
          String _tmpBio = _stmt.isNull(_columnIndexOfBio) ? null : _stmt.getText(_columnIndexOfBio);
          String _tmpFacebookName = _stmt.isNull(_columnIndexOfFacebookName) ? null : _stmt.getText(_columnIndexOfFacebookName);
          Integer _tmp_1 = _stmt.isNull(_columnIndexOfLoyal) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfLoyal));
          Boolean _tmpLoyal = (_tmp_1 == null) ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
          userEntity = new UserEntity(_tmpUserId, _tmpExternalId, _tmpEmail, _tmpFullName, _tmpAnalyticsId, date, _tmpKindleName, _tmpBirthDate, _tmpBio, _tmpFacebookName, _tmpLoyal);
        }
        return userEntity;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  /**
   * Holds the static-level members of the DAO. The public overload that takes a
   * DefaultConstructorMarker is the one used to build the Companion field above.
   */
  public static final class Companion {
    private Companion() {}

    /**
     * Returns the converters this DAO depends on, as supplied by CollectionsKt.
     */
    public final List<KClass<?>> getRequiredConverters() {
      // The list is empty, so no converter needs to be supplied from outside; the
      // TimestampConverter is created directly in its field instead.
      return CollectionsKt.emptyList();
    }

    /**
     * The marker argument is ignored; it only tells this overload apart from the private
     * no-argument constructor.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
