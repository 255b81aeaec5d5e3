package com.lorvovex;

import com.elvitor.contactsync.UserSessionInfo;

final class AddContactResultType extends com.google.gson.reflect.TypeToken<UserSessionInfo>
{
    final AddContactTask task;

    AddContactResultType(AddContactTask addcontacttask)
    {
        task = addcontacttask;
    }
}
