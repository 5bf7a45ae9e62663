#include "ProgramSpecificFunctions.h"

void ProgramSpecificFunctionsInit(void)
{
	/* Prepare the program's own functions here. */
}
