/*
 * Pair of bus messages for a book upload. Request carries the sender class plus the file paths,
 * identifiers and title the upload needs. Response returns the sender together with the resulting
 * BookshelfEntity, UUID and file path. All fields are final, and every Request string passes
 * through ValnotraUtils.getStringClone.
 */
package com.valnotra.android.reader.bus.events;

import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;

public class UploadBookRequestEvent {

    public static class Request {
        public final Class<?> sender;
        public final String UUID;
        public final String filePath;
        public final String originalFilePath;
        public final String userID;
        public final String coverImageFilePath;
        public final String bookTitle;

        public Request(Class<?> sender, String UUID, String filePath, String originalFilePath, String userID, String coverImageFilePath, String bookTitle) {
            this.sender = sender;
            this.UUID = ValnotraUtils.getStringClone(UUID);
            this.filePath = ValnotraUtils.getStringClone(filePath);
            this.originalFilePath = ValnotraUtils.getStringClone(originalFilePath);
            this.userID = ValnotraUtils.getStringClone(userID);
            this.coverImageFilePath = ValnotraUtils.getStringClone(coverImageFilePath);
            this.bookTitle = ValnotraUtils.getStringClone(bookTitle);
        }

        /**
         * This copy constructor rebuilds a Request field by field from another one: the sender
         * class reference is shared as is, and each string goes through getStringClone again.
         */
        public Request(Request requestEvent) {
            this.sender = requestEvent.sender;
            this.UUID = ValnotraUtils.getStringClone(requestEvent.UUID);
            this.filePath = ValnotraUtils.getStringClone(requestEvent.filePath);
            this.originalFilePath = ValnotraUtils.getStringClone(requestEvent.originalFilePath);
            this.userID = ValnotraUtils.getStringClone(requestEvent.userID);
            this.coverImageFilePath = ValnotraUtils.getStringClone(requestEvent.coverImageFilePath);
            this.bookTitle = ValnotraUtils.getStringClone(requestEvent.bookTitle);
        }
    }

    public static class Response {
        public final Class<?> sender;
        public final BookshelfEntity entity;
        public final String filePath;
        public final String UUID;

        /**
         * Unlike Request, only UUID goes through getStringClone here, while entity and filePath
         * are stored as passed. The constructor takes UUID before filePath, the reverse of the
         * field order, so callers must mind the argument order.
         */
        public Response(Class<?> sender, BookshelfEntity entity, String UUID, String filePath) {
            this.sender = sender;
            this.entity = entity;
            this.filePath = filePath;
            this.UUID = ValnotraUtils.getStringClone(UUID);
        }
    }

}
