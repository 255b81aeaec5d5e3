package com.lorvovex;

import com.elvitor.contactsync.UserSessionInfo;

final class AddContactResultType extends com.b.a.c.a_2<UserSessionInfo>
{
    final AddContactTask task;

    AddContactResultType(AddContactTask addcontacttask)
    {
        task = addcontacttask;
    }
}
