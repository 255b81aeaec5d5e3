package com.lorvovex;

import com.elvitor.onstar.service.ContactEntity;

import java.util.List;

final class FriendsListType extends com.b.a.c.a_2<List<ContactEntity>>
{
    final FriendsListLoadTask task;

    FriendsListType(FriendsListLoadTask friendslistloadtask)
    {
        task = friendslistloadtask;
    }
}
