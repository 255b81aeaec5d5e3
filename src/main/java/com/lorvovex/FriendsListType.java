/*
 * A Gson type token describing List<ContactEntity>, so FriendsListLoadTask can parse the decrypted
 * JSON array into typed entities.
 */
package com.lorvovex;

import com.elvitor.onstar.service.ContactEntity;

import java.util.List;

final class FriendsListType extends com.google.gson.reflect.TypeToken<List<ContactEntity>>
{
    final FriendsListLoadTask task;

    FriendsListType(FriendsListLoadTask friendslistloadtask)
    {
        task = friendslistloadtask;
    }
}
