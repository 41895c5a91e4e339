package com.valnotra.reader.data.model.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valnotra.reader.domain.model.user.User
import java.util.Date

@Entity(
    tableName = "user",
)
/**
 * timestamp defaults to the time the entity object is constructed, not the time it is inserted.
 */
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    var userId: Long = 0,
    @ColumnInfo(name = "external_id")
    var externalId: String? = null,
    @ColumnInfo(name = "email")
    var email: String? = null,
    @ColumnInfo(name = "full_name")
    var fullName: String? = null,
    @ColumnInfo(name = "analytics_id")
    var analyticsId: String? = null,
    @ColumnInfo(name = "timestamp")
    var timestamp: Date = Date(),
    @ColumnInfo(name = "kindle_name")
    var kindleName: String? = null,
    @ColumnInfo(name = "birth_date")
    var birthDate: Long? = null,
    @ColumnInfo(name = "bio")
    var bio: String? = null,
    @ColumnInfo(name = "facebook_name")
    var facebookName: String? = null,
    @ColumnInfo(name = "loyal")
    var loyal: Boolean? = null,
) {
    companion object {
        /**
         * The User must be non-null. timestamp is copied from the User, so the entity's Date()
         * default does not apply on this path.
         */
        fun toEntity(user: User) =
            UserEntity(
                externalId = user.externalId,
                email = user.email,
                fullName = user.fullName,
                analyticsId = user.analyticsId,
                timestamp = user.timestamp,
                kindleName = user.kindleName,
                birthDate = user.birthDate,
                bio = user.bio,
                facebookName = user.facebookName,
                loyal = user.loyal,
            )

        /**
         * Unlike toEntity, this accepts null. A missing row comes back as a User whose other
         * fields keep their own defaults.
         */
        fun toDomain(entity: UserEntity?) =
            entity?.let {
                User(
                    id = it.userId,
                    externalId = it.externalId,
                    email = it.email,
                    fullName = it.fullName,
                    analyticsId = it.analyticsId,
                    timestamp = it.timestamp,
                    kindleName = it.kindleName,
                    birthDate = it.birthDate,
                    bio = it.bio,
                    facebookName = it.facebookName,
                    loyal = it.loyal,
                )
            } ?: User(
                email = "",
            )
    }
}
