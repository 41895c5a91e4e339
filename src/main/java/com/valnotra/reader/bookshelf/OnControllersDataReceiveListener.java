/*
 * Declares callbacks through which controllers hand data to a screen: book maps keyed by Key, the
 * user, the sort type, the e-ink configuration, the connection mode and a few flags. Each callback
 * carries one value of a single kind. The listener receives only what it is given and returns
 * nothing.
 */
package com.valnotra.reader.bookshelf;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.Key;
import com.valnotra.reader.domain.model.user.User;

import java.util.HashMap;

import com.valnotra.reader.domain.session.ConnectionMode;

import app.EinkConfiguration;

/**
 * Implementers receive each value through a separate call, so they have to keep their own state
 * for any value they need later.
 */
public interface OnControllersDataReceiveListener {
   void onUserDataReceived(User user);

   void onUpdatedBooksReceived(HashMap<Key, Book> data);

   void onSortReceived(String sortType);

   void onEinkConfigurationReceived(EinkConfiguration configuration);

   void onDataModeReceived(ConnectionMode dataMode);

   void onBooksListReceived(String mode);

   void onBooksSearchingStateReceived(boolean isSearching);

   void onCurrentlyReadingConfigurationReceived(boolean isEnabled);

   void onLocalBooksReceived(HashMap<Key, Book> books);

   /**
    * Static helpers with empty bodies that take the listener as their first argument. An
    * implementer can delegate any callback it does not use to them, and that call does nothing.
    */
   public static final class DefaultImpls {
      public static void onUserDataReceived(OnControllersDataReceiveListener listener, User user) {
      }

      public static void onUpdatedBooksReceived(OnControllersDataReceiveListener listener, HashMap<Key, Book> data) {
      }

      public static void onSortReceived(OnControllersDataReceiveListener listener, String sortType) {
      }

      public static void onEinkConfigurationReceived(OnControllersDataReceiveListener listener, EinkConfiguration configuration) {
      }

      public static void onDataModeReceived(OnControllersDataReceiveListener listener, ConnectionMode dataMode) {
      }

      public static void onBooksListReceived(OnControllersDataReceiveListener listener, String mode) {
      }

      public static void onBooksSearchingStateReceived(OnControllersDataReceiveListener listener, boolean isSearching) {
      }

      public static void onCurrentlyReadingConfigurationReceived(OnControllersDataReceiveListener listener, boolean isEnabled) {
      }

      public static void onLocalBooksReceived(OnControllersDataReceiveListener listener, HashMap<Key, Book> books) {
      }
   }
}
